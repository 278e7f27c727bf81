/*
 * Shows the images of one album, chosen by a numeric id, in a ListView; tapping an image opens its
 * thumb URL in an external viewer through ACTION_VIEW. The id arrives as a LOAD_ID message in
 * onHandler, while initView builds the list adapter and the response callback. Whichever of the
 * two runs second sends the request, so the message and the view creation may come in either
 * order. Each response replaces the list contents, switches the no-data view and passes the first
 * item's title to setTitle.
 */
package com.telrorix.two.onetq.foot.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.common.network.GlideApp;
import com.telrorix.two.onetq.common.network.ZCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.databinding.FragFootbabyAlbumBinding;
import com.telrorix.two.onetq.foot.adapter.FootBabyAlbumListAdapter;
import com.telrorix.two.onetq.foot.entity.baby.FootBabyAlbum;
import com.telrorix.two.onetq.foot.net.FootBabyServer;

import java.util.ArrayList;
import java.util.List;

public class FragFootBabyAlbum extends BaseFragment<FragFootbabyAlbumBinding>  {
    /**
     * Message code that hands this fragment an album id in arg1; FragFootBabyTypeList builds such
     * a message.
     */
    public final static int LOAD_ID = 1;
    /**
     * -1 means no id has been received yet; initView requests data only when this differs from -1.
     */
    int loadid = -1;
    /**
     * Assigned in initView, so onHandler treats non-null as proof that initView has run and
     * callBack exists.
     */
    FootBabyAlbumListAdapter mAdapter;
    ZCallback<ZResponse<List<FootBabyAlbum>>> callBack;

    /**
     * Backs the ListView; created along with the fragment, so its data list exists before any
     * response arrives.
     */
    Madapter  listAdapter = new Madapter();
    @Override
    public int getLayout() {
        return R.layout.frag_footbaby_album;
    }

    @Override
    public void initView() {
        mAdapter = new FootBabyAlbumListAdapter(mContext);
        mAdapter.setRand(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent it = new Intent();
                it.setAction(Intent.ACTION_VIEW);
                String img_url = mAdapter.getData().get(position).getThumb();
                Uri uri = Uri.parse(img_url);
                it.setDataAndType(uri, "image/*");
                startActivity(it);
            }
        });
        // Each id is loaded once, so pull-to-refresh stays off.
        binding.swipeRefreshLayout.setEnabled(false);

        // The result is cast by assignment, so the layout's view with id recyclerView must be a
        // ListView, or a ClassCastException is thrown here.
        ListView lv = binding.getRoot().findViewById(R.id.recyclerView);
        lv.setAdapter(listAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header rows, so the click position indexes listAdapter.data
                // directly.
                showViewImgAct(listAdapter.data.get(position).getThumb());
            }
        });

        callBack = new ZCallback<ZResponse<List<FootBabyAlbum>>>() {
            @Override
            public void onSuccess(ZResponse<List<FootBabyAlbum>> rsp) {
                // Clearing first makes a later response, for example one for a new id, replace the
                // old images instead of appending to them; null or empty data leaves an empty list
                // behind the no-data view.
                listAdapter.data.clear();
                if (rsp.getData()!=null && rsp.getData().size()>0){
                    setShowNodata(false);
                    listAdapter.data.addAll(rsp.getData());
                    setTitle(rsp.getData().get(0).getTitle());

                }else {
                    setShowNodata(true);
                }
                // Runs in both branches, so a list that was just cleared is redrawn empty as well.
                listAdapter.notifyDataSetChanged();

            }
        };
        // An id that arrived before this view existed is loaded now.
        if (loadid != -1) {
            reqData();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Must run after initView, because callBack is created there; loadid is sent as it stands.
     */
    public void reqData(){
        ZClient.getService(FootBabyServer.class).getFootBabyAlbum(loadid)
                .enqueue(callBack);
    }

    private void showViewImgAct(String imgUrl){
        Intent it = new Intent();
        it.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(imgUrl);
        it.setDataAndType(uri, "image/*");
        startActivity(it);
    }

    @Override
    public void onHandler(Message msg) {
        // Any what value other than LOAD_ID is ignored.
        switch (msg.what){
            case LOAD_ID:{
                // The id is stored before the check so a message arriving before initView is kept
                // and loaded there.
                loadid = msg.arg1;
                if (mAdapter!=null){
                    reqData();
                }
                break;
            }
        }
    }


    /**
     * Minimal list adapter over data, in which an item's id is its position.
     */
    public class Madapter extends BaseAdapter{
        List<FootBabyAlbum> data = new ArrayList<>();
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and has Glide load that item's thumb URL into it,
            // showing defaule_img until the image arrives.
            View listItem = getLayoutInflater().inflate(R.layout.footbaby_album_item_layout,null);
            ImageView imageView = listItem.findViewById(R.id.stream_item_iv);
            GlideApp.with(mContext).load(data.get(position).getThumb())
                    .placeholder(R.mipmap.defaule_img)
                    .into(imageView);

            return listItem;
        }
    }
}
