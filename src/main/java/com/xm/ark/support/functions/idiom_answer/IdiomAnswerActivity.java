/*
 * Shows an idiom-answer fragment on a transparent screen and passes it an ad path taken from the
 * launching intent. onCreate reads a SceneAdPath from the extras, or builds an empty one if none
 * is there, and sets its activity source. It then either adds a new fragment under a class-name
 * tag or reuses the one the fragment manager restored, giving it the ad path in both cases.
 */
package com.xm.ark.support.functions.idiom_answer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.support.R;
import com.xm.ark.utils.StatusBarUtil;
import com.obraren.step_obraren.StringDecoder;

public class IdiomAnswerActivity extends BaseActivity {

    private SceneAdPath adPath;

    private IdiomAnswerFragment idiomFragment;

    @Override
    public void onBackPressed() {
        // The fragment handles the back press first; if it returns true, the event is consumed and
        // the activity stays open.
        if (idiomFragment != null && idiomFragment.onBackPressed()) {

            System.out.println("i will go to cinema but not a kfc");
            return;
        }
        super.onBackPressed();

        System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        super.onCreate(savedInstanceState);
        Bundle params = getIntent().getExtras();
        if (params != null) {
            Parcelable parcelable = params.getParcelable(StringDecoder.decode(""));
            // If the key is missing or holds another type, adPath stays null and the check below
            // builds a default.
            if (parcelable instanceof SceneAdPath) {
                adPath = (SceneAdPath) parcelable;
            }
        }
        if (adPath == null) {
            adPath = new SceneAdPath();
        }
        adPath.setActivitySource(StringDecoder.decode(""));

        StatusBarUtil.setTranslate(this);
        setContentView(R.layout.activity_scenesdk_idiom_answer);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        final String tag = IdiomAnswerFragment.class.getSimpleName();
        // A fragment restored after recreation keeps this tag, so reusing it avoids stacking a
        // second copy in the container.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            idiomFragment = IdiomAnswerFragment.newInstance().showBackBtn(true);
            idiomFragment.setAdPath(adPath);
            // commitAllowingStateLoss lets the add go ahead even after state has been saved.
            fragmentManager.beginTransaction()
                    .add(R.id.root_container, idiomFragment, tag)
                    .commitAllowingStateLoss();
        } else {
            idiomFragment = (IdiomAnswerFragment) fragment;
            // A restored fragment still needs the freshly built ad path.
            idiomFragment.setAdPath(adPath);
        }

        System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        idiomFragment = null;
        System.out.println("i will go to cinema but not a kfc");
    }
}
