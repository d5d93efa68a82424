/*
 * Runs the library end to end as one Robolectric test and prints what it observes. It covers the
 * idiom answer screen with its fragment and ad path, domain configs saved and looked up through
 * NetworkFacade, ActivityProxyRegistry queries, and a reward video loaded and shown through
 * AdWorkerExt. The same activity serves every step, and the back button is clicked last so the
 * screen finishes only after the ad has been shown.
 */
package com.xm.ark;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.component.IActivityLifecycle;

import com.obraren.tool.network.NetworkFacade;
import com.obraren.tool.network.core.DomainConfig;
import com.obraren.tool.network.core.store.Store;
import com.xm.ark.adcore.PositionConfigs;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.ext.AdWorkerExt;
import com.xm.ark.ext.RecordingListener;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.idiom_answer.IdiomAnswerActivity;
import com.xm.ark.support.functions.idiom_answer.IdiomAnswerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import top.proxy.edit.ActivityProxyRegistry;

/**
 * The example start: Robolectric plays the Android host, and this class the app.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * An empty lifecycle whose class name is handed to ActivityProxyRegistry.getProxy; only the
     * simple name of the result is printed.
     */
    public static class ExampleLifecycle implements IActivityLifecycle {
    }

    private static void print(String line) {
        System.out.println(line);
    }

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();

        print("== Idiom answer screen");
        SceneAdPath path = new SceneAdPath();
        Intent intent = new Intent(app, IdiomAnswerActivity.class).putExtra("", path);
        // setup() drives the activity through create, start and resume, so the fragment and its
        // views exist when they are looked up.
        IdiomAnswerActivity activity = Robolectric.buildActivity(IdiomAnswerActivity.class, intent).setup().get();
        // The fragment is found by a tag equal to its simple class name.
        IdiomAnswerFragment fragment = (IdiomAnswerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(IdiomAnswerFragment.class.getSimpleName());
        Button back = fragment.requireView().findViewById(R.id.idiom_answer_back);
        print("fragment " + fragment.getTag() + " in root_container: " + (fragment.getId() == R.id.root_container));
        print("it holds the extra's ad path: " + (fragment.getAdPath() == path)
                + ", activity source \"" + path.getActivitySource() + "\"");
        print("back button \"" + back.getText() + "\" shown: " + (back.getVisibility() == View.VISIBLE));

        print("== Domain configs");
        Store store = NetworkFacade.init(app);
        store.save(new DomainConfig("api", "https://api.example.com/"));
        store.save(new DomainConfig("cdn", "https://cdn.example.com/"));
        print("lookup(https://cdn.example.com/) -> key " + NetworkFacade.lookup("https://cdn.example.com/").getKey());
        print("getValue(api) -> " + NetworkFacade.getValue("api").getBaseUrl());
        print("lookup(https://none.example.com/) -> " + NetworkFacade.lookup("https://none.example.com/"));

        print("== Activity proxy registry");
        print("getClassName(\"\") -> \"" + ActivityProxyRegistry.getClassName("") + "\"");
        print("getProxy(ExampleLifecycle) -> "
                + ActivityProxyRegistry.getProxy(ExampleLifecycle.class.getName()).getClass().getSimpleName());
        print("isOA(IdiomAnswerActivity) -> " + ActivityProxyRegistry.isOA(activity));

        print("== Reward video");
        // The first item has an empty placement id, which fails as in AdWorkerTest. The load
        // therefore falls to the second item at eCPM 6.0, after two requests to MEISHU.
        PositionConfigs.put(new PositionConfigBean("example-reward", PositionConfigBean.TYPE_REWARD_VIDEO, null,
                Arrays.asList(new PositionConfigBean.PositionConfigItem(AdSource.MEISHU, "", 8.0),
                        new PositionConfigBean.PositionConfigItem(AdSource.MEISHU, "example-placement", 6.0))));
        // The listener prints each callback as it arrives, so its lines interleave with the ones
        // printed here.
        AdWorkerExt ad = new AdWorkerExt(app, new SceneAdRequest("example-reward", path), null, new RecordingListener(true));
        print("load");
        ad.load();
        print("ready: " + ad.isReady() + ", eCPM " + ad.getAdInfo().getEcpm() + ", requests to "
                + AdSource.MEISHU + ": " + ad.getUnitRequestNum(AdSource.MEISHU));
        print("show");
        ad.show(activity);
        print("debug message:\n" + ad.getDebugMessage());

        // The fragment's back button calls finish() on the activity.
        back.performClick();
        print("== After a click on the back button, the screen is finishing: " + activity.isFinishing());
    }
}
