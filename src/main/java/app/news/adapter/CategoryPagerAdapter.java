package app.news.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvinex.headlines.ui.fragment.NewsListFragment;

import app.model.Category;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * The [CategoryPagerAdapter] is a pager adapter with one page per news category.
 */
public final class CategoryPagerAdapter extends FragmentPagerAdapter {
    public final List<Category> categories;

    public CategoryPagerAdapter(FragmentManager fm) {
        super(fm);
        // A null fm ends construction with an exception after super(fm) has already run.
        if (fm == null) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            throw null;
        }
        // Array order is page order: FOR_YOU is the first of the 11 pages.
        this.categories = kotlin.collections.ArraysKt.asList(new Category[]{Category.FOR_YOU, Category.NATIONAL, Category.BUSINESS, Category.ENTERTAINMENT, Category.POLICTICS, Category.SPORTS, Category.WORLD, Category.HEALTH, Category.LIFESTYLE, Category.TECH, Category.SCIENCE});
    }

    @Override
    public int getCount() {
        return this.categories.size();
    }

    // Each page is a news list of its category, which the fragment reads from its arguments.
    @Override
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(NewsListFragment.KEY_CATEGORY, this.categories.get(position));
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    // The tab title is the category's label.
    @Override
    public CharSequence getPageTitle(int position) {
        return this.categories.get(position).label;
    }
}
