package com.pelmebex.shortplay.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the short-play pages. onBackProgress tells the host whether the page used the back press.
 */
public class HostFragment extends Fragment {

    public boolean onBackProgress() {
        return false;
    }
}
