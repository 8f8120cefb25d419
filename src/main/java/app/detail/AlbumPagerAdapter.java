/*
 * Pager adapter that turns a list of Photo records into AlbumDetailFragment pages, each given the
 * photo's path under the "localImagePath" argument. The list starts empty and is a public field;
 * getCount, getItemId and getItem read it by position.
 */
package app.detail;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import jp.melbenix.dreamlinerexplorer.model.db.Photo;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumPagerAdapter extends FragmentPagerAdapter {
    public List<Photo> photos;

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public long getItemId(int i) {
        // FragmentPagerAdapter keys its retained fragments by this id, so a page stays tied to its
        // photo rather than to its position.
        return photos.get(i).getId();
    }

    @Override
    public Fragment getItem(int i) {
        Photo photo = photos.get(i);
        // A null list entry is rejected with the Kotlin parameter check.
        if (photo != null) {
            Fragment detailFragment = new AlbumDetailFragment();
            Pair[] pairs = new Pair[] {new Pair("localImagePath", photo.getPath())};
            detailFragment.setArguments(BundleKt.bundleOf(pairs));
            return detailFragment;
        } else {
            Intrinsics.checkNotNullParameter(null, "photo");
            throw null;
        }
    }

    @Override
    public int getItemPosition(Object fragment) {
        if (fragment != null) {
            // POSITION_NONE: pages are always recreated
            return -2;
        } else {
            Intrinsics.checkNotNullParameter(null, "fragment");
            throw null;
        }
    }

    public AlbumPagerAdapter(FragmentManager fm) {
        super(fm);
        photos = (List)(EmptyList.INSTANCE);
    }
}
