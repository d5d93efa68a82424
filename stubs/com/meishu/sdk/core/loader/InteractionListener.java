/*
 * Stand-in for the Meishu ad network's SDK, which no registry here serves: only what the
 * project calls, so that its reward-video loader runs without the network.
 */
package com.meishu.sdk.core.loader;

public interface InteractionListener {

    void onAdClicked();
}
