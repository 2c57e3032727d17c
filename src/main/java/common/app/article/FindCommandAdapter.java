/*
 * List adapter that draws each reply from a shared list of CommandEntity rows through a recycled
 * ItemFindCommandBinding and reports row actions through the OnClick callback. The list is the
 * caller's own object, so the caller changes it and then calls notifyDataSetChanged to redraw.
 */
package common.app.article;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import common.app.R;
import common.app.databinding.ItemFindCommandBinding;
import common.app.pojo.CommandEntity;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import java.util.List;

public class FindCommandAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Held by reference, not copied; getCount and getView read it on every call.
     */
    private List<CommandEntity> list;
    private Context context;

    public FindCommandAdapter(Context c, List<CommandEntity> list) {
        this.list = list;
        context = c;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        getItemViewType(position);
        ViewHolder holder = null;
        // A row is inflated only when no recycled view is given; the holder is stored in the
        // view's tag so a recycled row reuses its binding.
        if (convertView == null) {
            ItemFindCommandBinding binding = ItemFindCommandBinding.inflate(inflater, parent, false);
            holder = new ViewHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CommandEntity entity = list.get(position);
        //头像和昵称
        GlideUtil.showImg(context, entity.getLogo(), holder.mBinding.avatar);
        holder.mBinding.nickname.setText(entity.getNickname());

        // Recycled rows keep their old state, so the like style, the delete button and the divider
        // views are reset before being set for this row.
        holder.mBinding.dianzan.setImageResource(R.mipmap.wallet_find_nogood);
        holder.mBinding.zanNum.setTextColor(0xff666666);
        if (entity.getIs_ilike() == 1) {
            holder.mBinding.dianzan.setImageResource(R.mipmap.wallet_find_good);
            holder.mBinding.zanNum.setTextColor(0xff4a76d6);
        }
        // Each listener captures this row's position: like taps send action 1, the reply button
        // sends 2, and delete sends 3 only after the confirmation dialog's positive button.
        // SetOnClick must have been called before any of these taps.
        holder.mBinding.dianzan.setOnClickListener(v -> {
            onClick.Onclick(position, 1);
        });
        holder.mBinding.zanNum.setOnClickListener(v -> {
            onClick.Onclick(position, 1);
        });
        holder.mBinding.zanNum.setText(entity.getLike_num() + "");

        if (entity.getReply_num() > 0) {
            holder.mBinding.commandReply.setBackgroundResource(R.drawable.lin_f6f7fa_bg);
            holder.mBinding.commandReply.setText(entity.getReply_num() + context.getString(R.string.reply));
        } else {
            holder.mBinding.commandReply.setBackgroundResource(R.color.white);
            holder.mBinding.commandReply.setText(context.getString(R.string.reply));
        }
        holder.mBinding.commandReply.setOnClickListener(v -> {
            onClick.Onclick(position, 2);
        });

        holder.mBinding.commandDel.setVisibility(View.GONE);
        if (entity.getIs_i() == 1) {
            holder.mBinding.commandDel.setVisibility(View.VISIBLE);
        }
        holder.mBinding.commandDel.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(context.getString(R.string.delete_this_comment));
            builder.setCancelable(true);
            builder.setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    onClick.Onclick(position, 3);
                }
            });
            builder.setNegativeButton(context.getString(R.string.cancel), null);
            AlertDialog dialog = builder.create();
            dialog.show();
        });

        //时间
        holder.mBinding.wTime.setText(AllUtils.getTimeFormatText(entity.getW_time() + ""));

        // A plain reply shows only its content; an answer to another reply appends " // @", the
        // target's nickname, a colon and the quoted text, and colors only the nickname.
        if (entity.getTo_content() == null || TextUtils.isEmpty(entity.getTo_content())) {
            holder.mBinding.contentView.setText(entity.getContent());
        } else {
            //回复
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xff647bac);
            SpannableStringBuilder builder = new SpannableStringBuilder(entity.getContent() + " // @" + entity.getTo_nickname() + ":" + entity.getTo_content());
            // The span starts after the content plus the five characters of " // @". Example:
            // content "ok" gives index 7, so the nickname "Ann" is colored from 7 to 10.
            int index = entity.getContent().length() + 5;
            builder.setSpan(colorSpan, index, index + entity.getTo_nickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mBinding.contentView.setText(builder);
        }
        holder.mBinding.view2.setVisibility(View.GONE);
        holder.mBinding.xianView.setVisibility(View.GONE);
        // Only the last row shows xianView, and it also shows view2 when the list has fewer than 6
        // rows.
        if (position >= list.size() - 1) {
            holder.mBinding.xianView.setVisibility(View.VISIBLE);
            if (list.size() < 6) {
                holder.mBinding.view2.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    class ViewHolder {
        ItemFindCommandBinding mBinding;

        ViewHolder(ItemFindCommandBinding binding) {
            mBinding = binding;
        }

    }

    public interface OnClick {
        void Onclick(int position, int action);
    }

    /**
     * Receiver of row actions, set through SetOnClick.
     */
    OnClick onClick;

    public void SetOnClick(OnClick onClick) {
        this.onClick = onClick;
    }
}
