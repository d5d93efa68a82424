package com.xm.ark.ext;

import com.xm.ark.adcore.core.IAdListener;

/**
 * The app's listener for an AdWorkerExt.
 */
public interface IAdListenerExt extends IAdListener {
}
