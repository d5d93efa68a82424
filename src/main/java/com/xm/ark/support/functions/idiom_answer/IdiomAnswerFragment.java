/*
 * Inflates the idiom answer layout and shows or hides its back button from a flag in the
 * arguments. The back button finishes the host activity. The ad path is held in a field for the
 * host to set and read.
 */
package com.xm.ark.support.functions.idiom_answer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.support.R;

public class IdiomAnswerFragment extends Fragment {

    private static final String SHOW_BACK_BTN = "show_back_btn";

    /**
     * The ad path lives only in this field; the arguments bundle does not carry it.
     */
    private SceneAdPath adPath;

    public static IdiomAnswerFragment newInstance() {
        return new IdiomAnswerFragment();
    }

    public IdiomAnswerFragment showBackBtn(boolean show) {
        // Replaces any earlier arguments, so call it before the fragment is added.
        Bundle args = new Bundle();
        args.putBoolean(SHOW_BACK_BTN, show);
        setArguments(args);
        return this;
    }

    public SceneAdPath getAdPath() {
        return adPath;
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    /**
     * @return whether the fragment used the back press itself; it holds no step to go back to
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scenesdk_fragment_idiom_answer, container, false);
        View backBtn = view.findViewById(R.id.idiom_answer_back);
        // No arguments, or a false flag, hides the button.
        boolean showBackBtn = getArguments() != null && getArguments().getBoolean(SHOW_BACK_BTN);
        backBtn.setVisibility(showBackBtn ? View.VISIBLE : View.GONE);
        backBtn.setOnClickListener(v -> requireActivity().finish());
        return view;
    }
}
