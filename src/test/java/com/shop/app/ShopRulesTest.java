/*
 * Checks two adapters directly, with no server. The first is OrdersFragmentAdapter's rows for
 * orders in each status; the second is ProductSpecAdapter's choice within a spec group. Views are
 * built on a bare Activity. For the RecyclerView, a fixed 1080×1920 measure and layout pass
 * creates the rows that are then clicked.
 */
package com.shop.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.mall.adapter.ProductSpecAdapter;
import com.shop.app.mall.bean.ProductSpecBean;
import com.shop.app.my.adapter.OrdersFragmentAdapter;
import com.shop.app.pojo.Order;
import com.shop.app.ui.view.CustomListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the shop jobs rest on: which actions an order offers in each status, and spec choice. */
@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {

    private static Order.OrderInfo order(int status, int isEval, int isRefund) {
        // Builds an order with an empty ext list and set totals, which a row needs to render; only
        // status, is_eval and isRefund vary.
        Order.OrderInfo o = new Order.OrderInfo();
        o.status = status;
        o.is_eval = isEval;
        o.isRefund = isRefund;
        o.ext = new ArrayList<>();
        o.sellPriceTotal = "100.00";
        o.scoreTotal = "0";
        return o;
    }

    private static boolean shown(View row, int id) {
        // Throws if the row has no view with this id, so it is used only with ids from the order
        // row.
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void orderOffersTheActionsOfItsStatus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The test treats statuses 0 to 3 as unpaid, paid, sent and received; the fifth order is
        // received and reviewed (is_eval 1), and the paid one carries isRefund 1.
        List<Order.OrderInfo> orders = Arrays.asList(order(0, 0, 0), order(1, 0, 1), order(2, 0, 0), order(3, 0, 0), order(3, 1, 0));
        OrdersFragmentAdapter adapter = new OrdersFragmentAdapter(activity, orders, -1, v -> { });
        ListView parent = new ListView(activity);

        // getView with no recycled view builds each row fresh.
        View unpaid = adapter.getView(0, null, parent);
        assertEquals(true, shown(unpaid, R.id.pay_btn) && shown(unpaid, R.id.cancel_order_btn));
        assertEquals(false, shown(unpaid, R.id.get_confirm_btn));

        View paid = adapter.getView(1, null, parent);
        assertEquals(true, shown(paid, R.id.notice_send_btn) && shown(paid, R.id.refund_btn));
        assertEquals(false, shown(paid, R.id.pay_btn));

        View sent = adapter.getView(2, null, parent);
        assertEquals(true, shown(sent, R.id.get_confirm_btn) && shown(sent, R.id.look_email_btn));
        assertEquals(false, shown(sent, R.id.refund_btn));

        View received = adapter.getView(3, null, parent);
        assertEquals(true, shown(received, R.id.rate_btn));
        View reviewed = adapter.getView(4, null, parent);
        // A reviewed order no longer offers rate_btn.
        assertEquals(false, shown(reviewed, R.id.rate_btn));
    }

    @Test
    public void specChoiceKeepsOneValuePerGroup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Two groups, each with its first value chosen: colour 101 and storage 201.
        List<ProductSpecBean> specs = new Gson().fromJson("[{\"spec_id\":\"1\",\"spec_name\":\"颜色\",\"spec_value\":["
                + "{\"spec_value_id\":\"101\",\"spec_value_name\":\"黑色\",\"ischoose\":1},"
                + "{\"spec_value_id\":\"102\",\"spec_value_name\":\"白色\",\"ischoose\":0}]},"
                + "{\"spec_id\":\"2\",\"spec_name\":\"存储\",\"spec_value\":["
                + "{\"spec_value_id\":\"201\",\"spec_value_name\":\"128G\",\"ischoose\":1},"
                + "{\"spec_value_id\":\"202\",\"spec_value_name\":\"256G\",\"ischoose\":0}]}]",
                new TypeToken<List<ProductSpecBean>>() { }.getType());
        ProductSpecAdapter adapter = new ProductSpecAdapter(activity);
        adapter.bind(specs);
        int[] changed = new int[2];
        // Records the row and value the adapter reports when a choice changes.
        adapter.setClassChange((row, value) -> {
            changed[0] = row;
            changed[1] = value;
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The content view, plus the explicit measure and layout, make the RecyclerView create its
        // row views; without them getChildAt(0) would be null.
        activity.setContentView(list, new FrameLayout.LayoutParams(1080, 1920));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        CustomListView colours = list.getChildAt(0).findViewById(R.id.product_choice);
        // Clicks the second colour. It becomes chosen and the first colour unchosen, the storage
        // group keeps 201, and the callback reports (0, 1).
        colours.getChildAt(1).performClick();

        assertEquals(0, specs.get(0).getSpec_value().get(0).getIschoose());
        assertEquals(1, specs.get(0).getSpec_value().get(1).getIschoose());
        assertEquals(1, specs.get(1).getSpec_value().get(0).getIschoose());
        assertEquals(0, changed[0]);
        assertEquals(1, changed[1]);
    }
}
