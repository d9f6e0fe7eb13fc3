/*
 * Lets the user pick up to three main categories from a list and returns them to the caller.
 * loadData reuses the list kept on IkanApplication when it is non-empty, recording each entry's
 * selection flag so that cancel can restore it, and otherwise fetches the categories from the
 * server. Each tap toggles an entry and recounts the selected ones, then tells the adapter whether
 * the limit of three is reached or reverses the tap if it would exceed the limit. OK stores the
 * list back on the application and returns the chosen names and ids with result code 1067.
 */
package com.velreza.auction.ui.activity.mysell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.UserApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.MainDirectoryAdapter;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.MainDirectoryData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainDirectoryActivity extends IkanToolBarActivity {
    @BindView(R.id.tv_all_title)
    TextView mTvAllTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_cancl)
    TextView mTvCancl;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    private Context context;
    private MainDirectoryAdapter adapter;
    /**
     * These are the beans the adapter shows. Both loaders replace the contents in place, so the
     * adapter keeps the same list.
     */
    private ArrayList<MainDirectoryData.DataBean> directories = new ArrayList<>();
    /**
     * These are the selection flags as they stood when loadData took the cached list. The field
     * stays null when the list came from the server, and cancel then restores nothing.
     */
    private boolean[] cachedFlags;

    @Override
    protected void initViews() {
        setContentView(R.layout.main_directory_list);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        titleView.setText("主营类目");
        context = MainDirectoryActivity.this;

        mRvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MainDirectoryAdapter(directories, context);
        mRvList.setAdapter(adapter);
    }

    @Override
    public void initTitle() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // The toggle changes the bean object itself, which is also an element of
                // directories.
                MainDirectoryData.DataBean data = MainDirectoryActivity.this.adapter.getItem(position);
                if (data.isIsselect())
                    data.setIsselect(false);
                else
                    data.setIsselect(true);

                // Recounting after every toggle keeps the count right whatever was selected
                // before.
                int size = 0;
                for (MainDirectoryData.DataBean dataBean : directories) {
                    if (dataBean.isIsselect())
                        size = size + 1;
                }

                // At exactly three the adapter gets 1, below three it gets 0, and both cases
                // redraw. For example, tapping a fourth entry while three are selected gives a
                // count of 4, so the tap is reversed and nothing changes, and no refresh is
                // needed.
                if (size == 3) {
                    if (MainDirectoryActivity.this.adapter != null) {
                        MainDirectoryActivity.this.adapter.setSelectedPosition(1);
                        MainDirectoryActivity.this.adapter.refresh();
                    }
                } else if (size < 3) {
                    if (MainDirectoryActivity.this.adapter != null) {
                        MainDirectoryActivity.this.adapter.setSelectedPosition(0);
                        MainDirectoryActivity.this.adapter.refresh();
                    }
                } else {
                    // more than three selected: undo this toggle
                    if (data.isIsselect())
                        data.setIsselect(false);
                    else
                        data.setIsselect(true);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The OK branch of an earlier visit stored this list on the application.
        List<MainDirectoryData.DataBean> dataBeanList = IkanApplication.getInstance().getDirectories();
        if (dataBeanList != null && dataBeanList.size() > 0 && adapter != null) {
            directories.clear();
            directories.addAll(dataBeanList);
            // The flags are recorded before any tap. The beans are the objects handed out by
            // getDirectories, so taps change those objects directly, and cancel needs this copy to
            // put them back.
            cachedFlags = new boolean[directories.size()];
            for (int k = 0; k < cachedFlags.length; k++)
                cachedFlags[k] = directories.get(k).isIsselect();
            int size = 0;
            for (MainDirectoryData.DataBean dataBean : directories) {
                if (dataBean.isIsselect())
                    size = size + 1;
            }
            // A cached list that arrives with three entries selected starts the adapter in the
            // at-limit state. Below three, this call is skipped.
            if (size == 3) {
                adapter.setSelectedPosition(1);
            }
            adapter.setNewData(directories);
        } else {
            fetchDirectories();
        }
    }

    private void fetchDirectories() {
        HashMap<String, String> params = new HashMap<>();
        // The request sends no parameters.
        UserApi.fetchMainDirectory(context, params,
                "https://api.shop.example/AgentExtend/oneLevelCategory", new HttpCallback<MainDirectoryData>() {
                    @Override
                    public void onSuccess(MainDirectoryData data) {
                        // Unlike the cached path, this path sets neither cachedFlags nor the
                        // adapter's limit flag.
                        if (data.getData() != null && adapter != null) {
                            directories.clear();
                            directories.addAll(data.getData());
                            adapter.setNewData(directories);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        showLongToast(message);
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_cancl, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancl:
                // Flags are restored by position, and the loop is bounded by both lengths.
                if (cachedFlags != null) {
                    for (int k = 0; k < cachedFlags.length && k < directories.size(); k++)
                        directories.get(k).setIsselect(cachedFlags[k]);
                }
                finish();
                break;
            case R.id.tv_ok:
                // The list is saved before the result is built, so the next visit's loadData
                // starts from this selection.
                IkanApplication.getInstance().setDirectories(directories);
                String name = "", id = "";
                // For example, selected entries named X and Y with ids 4 and 7 give "X/Y/" and
                // "4,7,", each with a trailing separator. With nothing selected, both strings are
                // empty.
                for (MainDirectoryData.DataBean data : directories) {
                    if (data.isIsselect()) {
                        name = name + data.getTheme_name() + "/";
                        id = id + data.getTheme_id() + ",";
                    }
                }
                Intent i = new Intent();
                i.putExtra("dirData", name);
                i.putExtra("strID", id);
                // The result carries code 1067, with the names under dirData and the ids under
                // strID.
                setResult(1067, i);
                finish();
                break;
        }
    }
}
