/*
 * Plays one goods video from a GoodsBanner passed as arguments, with a cover image shown over a
 * VideoView and a play button that toggles playback. The cover fades out on the first info event
 * from the player. When the video ends, it rewinds and the play button fades back in. While
 * attached, a broadcast receiver pauses playback and shows the button whenever ACTION_VIDE_PAUSE
 * is sent.
 */
package com.quanero.duiduigo.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GoodsBanner;

public class GoodsVideoFragment extends BaseFragment {

    @BindView(R.id.videView)
    VideoView videView;
    @BindView(R.id.coverIv)
    ImageView coverIv;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    private GoodsBanner goodsBanner;
    private OnPauseBroadCast onPauseBroadCast;
    /**
     * Action that OnPauseBroadCast listens for. Sending it pauses every attached instance of this
     * fragment.
     */
    public static final String ACTION_VIDE_PAUSE = "com.fat.goodsvideo.pause";

    public static GoodsVideoFragment newInstance(GoodsBanner goodsBanner) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("banner", goodsBanner);
        GoodsVideoFragment fragment = new GoodsVideoFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The banner must be read first, because the cover and the video path both come from its
        // mov url.
        handleIntent();
        Glide.with(getContext()).setDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.default_img)).load(goodsBanner.getMov_url()).into(coverIv);
        videView.setVideoPath(goodsBanner.getMov_url());
        // Fades the cover out on any info event. Returning false leaves the event unhandled, so
        // the player keeps its default behavior.
        videView.setOnInfoListener((mp, what, extra) -> {
            coverIv.animate().alpha(0).setDuration(200).start();
            return false;
        });
        videView.setOnCompletionListener(mp -> {
            // Rewinds to the start, so the next press on the play button plays from the beginning.
            videView.seekTo(0);
            imgPlay.animate().alpha(1).start();
        });
        imgPlay.setOnClickListener(v -> {

            // The button is fully visible while paused and fully transparent while playing.
            if (videView.isPlaying()) {
                imgPlay.animate().alpha(1).start();
                videView.pause();
            } else {
                imgPlay.animate().alpha(0).start();
                videView.start();
            }
        });
    }

    private void handleIntent() {
        goodsBanner = (GoodsBanner) getArguments().getSerializable("banner");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_video;
    }


    public class OnPauseBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            imgPlay.animate().alpha(1).start();
            videView.pause();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        onPauseBroadCast = new OnPauseBroadCast();

        // Registered on the attaching context for ACTION_VIDE_PAUSE only, and unregistered through
        // getContext() in onDetach.
        context.registerReceiver(onPauseBroadCast, new IntentFilter(ACTION_VIDE_PAUSE));
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (onPauseBroadCast != null) {
            getContext().unregisterReceiver(onPauseBroadCast);
        }
    }


}
