package com.pelmebex.shortplay.ui.fragment.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelmebex.shortplay.ui.fragment.HostFragment;

/**
 * Shows one short-play page full screen: the fragment class given under PARAM_CLASS, with the
 * intent's extras as its arguments.
 */
public class HostBaseActivity extends AppCompatActivity {
    public static final String PARAM_CLASS = "param_class";

    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
            return;
        }
        Class<?> fragmentClass = (Class<?>) getIntent().getSerializableExtra(PARAM_CLASS);
        fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), fragmentClass.getName());
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        if (fragment instanceof HostFragment && ((HostFragment) fragment).onBackProgress()) {
            return;
        }
        super.onBackPressed();
    }
}
