package com.xm.ark.base;

import androidx.fragment.app.FragmentActivity;

/**
 * The base of the SDK's screens.
 */
public class BaseActivity extends FragmentActivity {
}
