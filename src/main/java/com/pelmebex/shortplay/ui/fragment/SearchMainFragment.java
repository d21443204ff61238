package com.pelmebex.shortplay.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmebex.shortplay.R;

/**
 * The series search page, opened in HostBaseActivity from the find tab's search button. It shares
 * the find page's title bar; back closes the page.
 */
public class SearchMainFragment extends HostFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mg_layout_tab3, container, false);
        view.findViewById(R.id.iv_fount_search).setVisibility(View.GONE);
        view.findViewById(R.id.iv_back).setOnClickListener(v -> requireActivity().finish());
        return view;
    }
}
