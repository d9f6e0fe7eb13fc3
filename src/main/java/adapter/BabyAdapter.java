/*
 * Lists the user's babies as RecyclerView rows and always appends one extra row for adding a baby,
 * so the count is the baby count plus one and the last position is the add row. The view type is
 * chosen by comparing the position with the baby count. It decides both the layout built and
 * whether anything is bound, and getItem returns null for the add row.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.norlatia.bean.v5.BabyQueryVO;

import java.util.List;

import callback.ItemClickListener;
import list.ItemClickAdapter;
import recycler.BaseViewHolder;
import recycler.Rows;

/**
 * The user's babies (name, sex, birthday) followed by one "添加宝宝" row.
 */
public class BabyAdapter extends ItemClickAdapter<BaseViewHolder> {

    private static final int TYPE_BABY = 0;
    private static final int TYPE_ADD = 1;
    private static final int ID_NAME = 1;
    private static final int ID_INFO = 2;

    private final Context context;
    /**
     * A null list is treated as empty, which gives just the add row.
     */
    private List<BabyQueryVO> babies;

    public BabyAdapter(Context context, List<BabyQueryVO> babies) {
        this.context = context;
        this.babies = babies;
    }

    public void setData(List<BabyQueryVO> babies) {
        this.babies = babies;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        setListener(listener);
    }

    /**
     * Lets callers test a clicked position against getAddItemType() to tell the add row from a
     * baby.
     */
    public int getItemType(int position) {
        return getItemViewType(position);
    }

    public int getAddItemType() {
        return TYPE_ADD;
    }

    private int babyCount() {
        return babies == null ? 0 : babies.size();
    }

    @Override
    public Object getItem(int position) {
        return position < babyCount() ? babies.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // Example: 2 babies give 3 rows; positions 0 and 1 are babies and position 2 is the add
        // row.
        return babyCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < babyCount() ? TYPE_BABY : TYPE_ADD;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int pad = Rows.dp(context, 15);
        LinearLayout row = Rows.asRow(new LinearLayout(context), 1);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setBackgroundColor(Color.WHITE);
        row.setPadding(pad, pad, pad, pad);
        if (viewType == TYPE_ADD) {
            row.setGravity(Gravity.CENTER);
            // The add label reuses ID_NAME; its text is fixed here, so binding never touches it.
            TextView add = Rows.text(context, ID_NAME, 15, "#CA0A37");
            add.setText("+ 添加宝宝");
            row.addView(add);
        } else {
            row.addView(Rows.text(context, ID_NAME, 15, "#333333"));
            row.addView(Rows.text(context, ID_INFO, 13, "#999999"));
        }
        return new BaseViewHolder(row);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == TYPE_BABY) {
            BabyQueryVO baby = babies.get(position);
            holder.setText(ID_NAME, baby.getName());
            // Sex 0 shows 女 and any other value shows 男, followed by the birthday.
            holder.setText(ID_INFO, (baby.getSex() == 0 ? "女" : "男") + "  " + baby.getBirthday());
        }
    }
}
