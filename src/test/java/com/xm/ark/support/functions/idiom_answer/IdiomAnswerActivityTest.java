/*
 * Opens IdiomAnswerActivity under Robolectric with and without an ad path extra. It checks the
 * single fragment the activity hosts and the path handed to that fragment. It also checks that
 * both the back press and the fragment's back button finish the screen.
 */
package com.xm.ark.support.functions.idiom_answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.support.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IdiomAnswerActivityTest {

    private static IdiomAnswerActivity open(Intent intent) {
        // setup() runs create, start and resume, so the fragment's view exists.
        return Robolectric.buildActivity(IdiomAnswerActivity.class, intent).setup().get();
    }

    private static IdiomAnswerFragment fragmentOf(IdiomAnswerActivity activity) {
        IdiomAnswerFragment fragment = (IdiomAnswerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(IdiomAnswerFragment.class.getSimpleName());
        // Every opening places the fragment in root_container, tagged with its simple class name,
        // with the back button shown.
        assertEquals(R.id.root_container, fragment.getId());
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.idiom_answer_back).getVisibility());
        return fragment;
    }

    @Test
    public void opensWithTheAdPathOfItsExtra() {
        SceneAdPath path = new SceneAdPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdiomAnswerActivity.class)
                .putExtra("", path);
        IdiomAnswerActivity activity = open(intent);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        // The fragment holds the very instance that was put in the extra.
        assertSame(path, fragmentOf(activity).getAdPath());
    }

    @Test
    public void opensWithANewAdPathWithoutExtra() {
        // Opening with a null intent still yields a non-null path.
        assertNotNull(fragmentOf(open(null)).getAdPath());
    }

    @Test
    public void backFinishesTheScreen() {
        IdiomAnswerActivity activity = open(null);
        // The system back press finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        IdiomAnswerActivity other = open(null);
        // The fragment's own back button finishes its host too.
        fragmentOf(other).requireView().findViewById(R.id.idiom_answer_back).performClick();
        assertTrue(other.isFinishing());
    }
}
