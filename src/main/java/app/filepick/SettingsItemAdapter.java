package app.filepick;

import androidx.recyclerview.widget.z_2;

import settings.SettingsItem;

public final class SettingsItemAdapter extends z_2 {
    public final ReviewFragment fragment;

    public SettingsItemAdapter(ReviewFragment reviewFragment) {
        this.fragment = reviewFragment;
    }

    @Override
    public final int c(int i) {
        return ((SettingsItem) this.fragment.adapter.items.get(i)).type;
    }
}
