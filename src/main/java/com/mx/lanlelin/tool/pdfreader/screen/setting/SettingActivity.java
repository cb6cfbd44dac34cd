/*
 * Fills in a SimpleToolbarActivity with two string resources, R.string.settings as the title and
 * R.string.settings_content as the content, and uses the plain BaseViewModel. It adds no views of
 * its own.
 */
package com.mx.lanlelin.tool.pdfreader.screen.setting;

import app.base.BaseViewModel;
import app.base.SimpleToolbarActivity;

import com.mx.lanlelin.tool.pdfreader.R;

/**
 * The settings screen that the lists' menu opens: a title and a short text.
 */
public final class SettingActivity extends SimpleToolbarActivity<BaseViewModel> {
    @Override
    public int getContentResId() {
        return R.string.settings_content;
    }

    @Override
    public int getTitleResId() {
        return R.string.settings;
    }

    @Override
    public void initViews() {
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }
}
