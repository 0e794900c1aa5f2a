/*
 * Checks the banner view holders and the linear goods row against real layouts under Robolectric.
 * checkBanner puts two items into a ConvenientBanner inside a bare activity and waits until both
 * pages show a picture from TestServer's image server. It then clicks each page, expecting
 * positions 0 and 1 to be reported and both image paths to have been requested. The goods test
 * binds two beans to one row and reads the texts, the new flag and the coupon background. settle()
 * after each test waits for pending requests and ends the activities.
 */
package com.mireza.shoppingguide.adapter.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app864821.R;
import com.google.gson.Gson;
import com.mireza.shoppingguide.TestServer;
import com.mireza.shoppingguide.model.CommonDoubleElevenBean;
import com.mireza.shoppingguide.model.EveryRushBannerBean;
import com.mireza.shoppingguide.model.GoodsNormalBean;
import com.mireza.shoppingguide.model.RushBuyBannerBean;
import com.mireza.shoppingguide.model.TodayNewBannerBean;
import com.mireza.shoppingguide.model.db.Ad_Popularize_Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HoldersTest {

    /**
     * Beans are built from JSON so that each test sets only the fields it needs. Gson's fromJson
     * reads leniently, so single quotes and unquoted names are accepted.
     */
    private final Gson gson = new Gson();
    /**
     * Positions reported by holder clicks, in click order.
     */
    private final List<Integer> clicks = new ArrayList<>();

    /**
     * Passed as this::clicked to each holder's item click listener; only the position is kept.
     */
    private void clicked(View view, int position) {
        clicks.add(position);
    }

    /**
     * Returns two beans whose field holds base + name + "0.png" and base + name + "1.png". Because
     * base ends in a slash, name "ad" makes the server see /ad0.png and /ad1.png.
     */
    private <T> List<T> items(Class<T> type, String field, String base, String name) {
        return Arrays.asList(gson.fromJson("{'" + field + "':'" + base + name + "0.png'}", type),
                gson.fromJson("{'" + field + "':'" + base + name + "1.png'}", type));
    }

    /** Shows the items in a banner and checks each page: its layout, its image, its click. */
    private void checkBanner(int imageId, String name, final Supplier<Object> holders, List<?> items)
            throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ConvenientBanner banner = new ConvenientBanner(activity, null);
        // A fixed 400 by 200 size gives the banner and its pager real dimensions to lay out.
        activity.setContentView(banner, new ViewGroup.LayoutParams(400, 200));
        banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return holders.get();
            }
        }, items);
        // The banner's first child is taken to be its ViewPager.
        final ViewPager pager = (ViewPager) banner.getChildAt(0);
        // The test waits on both pages existing and both images holding a drawable, rather than a
        // fixed time, so that the asynchronous Glide loads can finish.
        TestServer.await(() -> pager.getChildCount() == 2
                && ((ImageView) pager.getChildAt(0)).getDrawable() != null
                && ((ImageView) pager.getChildAt(1)).getDrawable() != null);
        // Cleared here because earlier banners in the same test have already added clicks.
        clicks.clear();
        for (int page = 0; page < 2; page++) {
            ImageView image = (ImageView) pager.getChildAt(page);
            // Each page view must itself be the ImageView with the expected id.
            assertEquals(imageId, image.getId());
            image.performClick();
        }
        assertEquals(Arrays.asList(0, 1), clicks);
        // containsAll is used rather than equality because imagePaths is shared by every banner
        // and test and may hold other paths or repeats.
        assertTrue(TestServer.imagePaths.containsAll(Arrays.asList("/" + name + "0.png", "/" + name + "1.png")));
    }

    @After
    public void settle() throws Exception {
        TestServer.settle();
    }

    @Test
    public void bannerHoldersMakeLoadAndReportTheirPages() throws Exception {
        String base = TestServer.images();
        // Each banner type uses its own name, so its paths cannot be confused with another's in
        // the shared list.
        checkBanner(R.id.img_new_ad_banner, "ad", () -> {
            AdPopularizeBannerViewHolder holder = new AdPopularizeBannerViewHolder();
            holder.setOnItemClickListener(this::clicked);
            return holder;
        }, items(Ad_Popularize_Data.class, "img_url", base, "ad"));
        checkBanner(R.id.img_new_double_eleven_banner, "eleven", () -> {
            DoubleElevenBannerViewHolder holder = new DoubleElevenBannerViewHolder();
            holder.setOnItemClickListener(this::clicked);
            return holder;
        }, items(CommonDoubleElevenBean.class, "image", base, "eleven"));
        checkBanner(R.id.img_every_rush_banner, "every", () -> {
            EveryRushBannerViewHolder holder = new EveryRushBannerViewHolder();
            holder.setOnItemClickListener(this::clicked);
            return holder;
        }, items(EveryRushBannerBean.class, "url", base, "every"));
        checkBanner(R.id.img_ddq_banner, "ddq", () -> {
            RushBuyBannerViewHolder holder = new RushBuyBannerViewHolder();
            holder.setOnItemClickListener(this::clicked);
            return holder;
        }, items(RushBuyBannerBean.class, "url", base, "ddq"));
        checkBanner(R.id.img_new_banner, "today", () -> {
            TodayNewBannerViewHolder holder = new TodayNewBannerViewHolder();
            holder.setOnItemClickListener(this::clicked);
            return holder;
        }, items(TodayNewBannerBean.class, "image", base, "today"));
        checkBanner(R.id.img_banner_xbtj, "xbtj", () -> {
            XbtjBannerViewHolder holder = new XbtjBannerViewHolder();
            holder.setOnItemClickListener(this::clicked);
            // This holder is given plain URL strings instead of beans.
            return holder;
        }, Arrays.asList(base + "xbtj0.png", base + "xbtj1.png"));
    }

    @Test
    public void goodsRowShowsTheGoodsAndItsNewFlag() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View row = LayoutInflater.from(activity).inflate(R.layout.item_recycler_goods_linear, null);
        SnapUpGoodsListLinearVH holder = new SnapUpGoodsListLinearVH(row, activity);

        // Trailing zeros must be stripped, so price 9.90 shows as "9.9" and coupon 5 as "5".
        // is_new 0 must hide the new flag.
        holder.bindData(gson.fromJson("{title:'Tea cup',image:'',price:9.90,coupon_value:5,sell_num:'321',is_new:0}",
                GoodsNormalBean.class), 0);
        assertEquals("Tea cup", text(row, R.id.item_snap_recycler_tv_goods_name));
        assertEquals("9.9", text(row, R.id.item_snap_recycler_tv_goods_price));
        assertEquals("5", text(row, R.id.item_snap_recycler_tv_goods_coupon));
        assertEquals("321", text(row, R.id.item_snap_recycler_tv_sale_num));
        assertEquals(View.GONE, row.findViewById(R.id.item_snap_recycler_linear_new_flag).getVisibility());
        assertEquals(R.drawable.shape_gradient_goods_item_bac_coupon, background(row));

        // Rebinding the same holder checks that each view is reset, not only set once. is_new 1
        // shows the flag, price 10 shows as "10", and coupon 2.5 keeps its fraction.
        holder.bindData(gson.fromJson("{title:'Pot',image:'',price:10,coupon_value:2.5,sell_num:'7',is_new:1}",
                GoodsNormalBean.class), 1);
        assertEquals("10", text(row, R.id.item_snap_recycler_tv_goods_price));
        assertEquals("2.5", text(row, R.id.item_snap_recycler_tv_goods_coupon));
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_snap_recycler_linear_new_flag).getVisibility());
        assertEquals(R.drawable.shape_gradient_goods_item_bac_coupon1, background(row));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the resource id the background drawable was created from, through its Robolectric
     * shadow.
     */
    private static int background(View row) {
        return shadowOf(row.findViewById(R.id.item_recycler_linear_coupon_bac).getBackground()).getCreatedFromResId();
    }
}
