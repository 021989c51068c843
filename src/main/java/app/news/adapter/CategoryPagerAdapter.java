package app.news.adapter;

import d.l.d.q;
import d.l.d.v;

import app.model.Category;

import h.q.c.g_2;

import java.util.List;

/**
 * The [CategoryPagerAdapter] is a pager adapter with one page per news category.
 */
public final class CategoryPagerAdapter extends v {
    public final List<Category> categories;

    public CategoryPagerAdapter(q fm) {
        super(fm);
        // A null fm ends construction with an exception after super(fm) has already run.
        if (fm == null) {
            g_2.a("fm");
            throw null;
        }
        // Array order is page order: FOR_YOU is the first of the 11 pages.
        this.categories = h.n.a.a(new Category[]{Category.FOR_YOU, Category.NATIONAL, Category.BUSINESS, Category.ENTERTAINMENT, Category.POLICTICS, Category.SPORTS, Category.WORLD, Category.HEALTH, Category.LIFESTYLE, Category.TECH, Category.SCIENCE});
    }

    @Override
    public int a() {
        return this.categories.size();
    }
}
