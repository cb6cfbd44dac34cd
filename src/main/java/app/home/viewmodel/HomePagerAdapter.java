package app.home.viewmodel;

import android.content.Context;

import e.m.b.c0;
import e.m.b.j0;

public final class HomePagerAdapter extends j0 {

    public HomePagerAdapter(Context context, c0 fm, HomeViewModel viewModel) {
        super(fm);
    }

    @Override
    public int c() {
        // Fixed at three pages; no constructor argument changes it.
        return 3;
    }

    // Always recreate pages when the data set changes
    @Override
    public int d(Object obj) {
        return -2;
    }
}
