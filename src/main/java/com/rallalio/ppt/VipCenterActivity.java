/*
 * Lists the VIP plans from the server in a RecyclerView, and tapping one starts an Alipay payment
 * for that plan. vipList is shared between the request callback, which fills it once, and
 * VipAdapter, which renders it. Payment runs on an io thread and reports on the main thread;
 * success closes the screen. Leaving without VIP goes through NoVipTipsDialog.
 */
package com.rallalio.ppt;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.rallalio.mylibrary.bean.VipResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.ppt.databinding.VipItemBinding;
import com.rallalio.ppt.dialog.NoVipTipsDialog;
import com.rallalio.ppt.net.HttpEngine;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 会员中心: the VIP plans from the server; tapping one pays for it.
 */
public class VipCenterActivity extends AppCompatActivity {
    /**
     * The adapter's only data; filled on the main thread by the vip_list answer.
     */
    private final List<VipResponse> vipList = new ArrayList<>();
    /**
     * Set on the RecyclerView before the list arrives, so it first shows zero rows.
     */
    private final VipAdapter adapter = new VipAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        HttpEngine.getVipList(new BaseObserver<List<VipResponse>>() {
            @Override
            public void onFail(String message) {
                // Errors are toasted and the list stays empty.
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(List<VipResponse> vipResponses) {
                // addAll appends, so the list grows only once per onCreate, when the request
                // returns.
                vipList.addAll(vipResponses);
                // The whole list is new, so all rows are redrawn.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void pay(VipResponse vip) {
        // Built from the plan's level and Alipay price; level "Gold" with price "30" gives
        // subject=Gold&total_amount=30.
        String orderInfo = "subject=" + vip.getLevel() + "&total_amount=" + vip.getAli_price();
        // payV2 blocks until the Alipay flow ends, so it runs on an io thread; true is passed as
        // its second argument.
        Observable.fromCallable(() -> new PayTask(this).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only resultStatus "9000" counts as paid and closes the screen; any other
                    // value, or a missing key, shows 支付未完成.
                    if ("9000".equals(result.get("resultStatus"))) {
                        ToastUtils.show("支付成功");
                        finish();
                    } else {
                        ToastUtils.show("支付未完成");
                    }
                });
    }

    /**
     * A user who is not VIP is asked to stay before leaving.
     */
    @Override
    public void onBackPressed() {
        // A VIP user leaves the normal way.
        if (SPUtils.isVip(this)) {
            super.onBackPressed();
            return;
        }
        NoVipTipsDialog dialog = new NoVipTipsDialog();
        // Back is consumed here; the screen closes only through cancelIsClick.
        dialog.setDialogClickInterface(new NoVipTipsDialog.DialogClickInterface() {
            @Override
            public void sureIsClick() {

            }

            @Override
            public void cancelIsClick() {
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "vipDetain");
    }

    private static class VipHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder can reach the row's views without lookups.
         */
        final VipItemBinding binding;

        VipHolder(VipItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class VipAdapter extends RecyclerView.Adapter<VipHolder> {
        @NonNull
        @Override
        public VipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot false; RecyclerView adds the row itself.
            return new VipHolder(VipItemBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VipHolder holder, int position) {
            VipResponse vip = vipList.get(position);
            holder.binding.tvVipLevel.setText(vip.getLevel());
            // Each price is shown after its label with ¥, e.g. 支付宝 ¥30.
            holder.binding.tvAliAmount.setText("支付宝 ¥" + vip.getAli_price());
            holder.binding.tvWechatAmount.setText("微信 ¥" + vip.getWechat_price());
            // The listener is set on every bind, so a recycled row pays for the plan now shown in
            // it.
            holder.binding.itemLayout.setOnClickListener(view -> pay(vip));
        }

        @Override
        public int getItemCount() {
            // Zero until the list arrives.
            return vipList.size();
        }
    }
}
