/*
 * Abstract base fragment for a chat screen. It wires the message list, input panel and
 * pull-to-refresh paging, and shows a chat-room header. Once the activity exists, parseIntent
 * binds the views and reads the fragment arguments into fields. It then builds a Container, an
 * InputPanel and a MessageListProxy and starts a refresh. Each pull asks the subclass's
 * loadData(int) for the next page. Permission results and touches are routed to the input actions
 * and panel. Subclasses supply the panel actions and the page loading. sessionId and disasterId
 * are static, so every instance shares them.
 */
package com.galsafen.imlibrary.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.library.fast.manager.RxJavaManager;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.iflytek.cloud.SpeechRecognizer;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.event.ClickImageEvent;
import com.galsafen.imlibrary.core.proxy.MessageListProxy;
import com.galsafen.imlibrary.core.proxy.ModuleProxy;
import com.galsafen.imlibrary.core.session.Container;
import com.galsafen.imlibrary.enums.SessionTypeEnum;
import com.galsafen.imlibrary.function.input.panelaction.BaseAction;
import com.galsafen.imlibrary.function.input.proxy.InputPanel;
import com.galsafen.imlibrary.function.input.proxy.PanelListener;
import com.galsafen.imlibrary.listener.ChatRefreshListener;
import com.galsafen.imlibrary.model.ChatRoomViewModel;
import com.galsafen.imlibrary.util.GlideSimpleLoader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vincent.abcl.library_core.util.SpannableStringUtil;
import com.vincent.abcl.librarybase.base.BaseApplication;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseMessageFragment extends BaseFragment implements ModuleProxy,
        pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks,
        OnRefreshListener, PanelListener, ChatRefreshListener, MessageListProxy.CallBackMessage {

    protected RecyclerView chatRecyclerView;
    protected InputPanel inputPanel;
    protected SmartRefreshLayout refreshLayout;
    public MessageListProxy messageListProxy;
    /**
     * Static, so the last fragment to parse its arguments sets the value for all instances and for
     * any code reading it through the class.
     */
    public static String sessionId = "";
    public static String disasterId = "";// 灾情编号
    protected SessionTypeEnum sessionType;
    protected String sessionName;
    protected TextView tvDescribe;
    private ImageWatcherHelper iwHelper;
    /**
     * Current page counter, not a constant: each pull-to-refresh increments it before loading.
     */
    protected int DEFAULT_PAGE = 0;
    protected int DEFAULT_PAGE_SIZE = 10;
    /**
     * Handed to MessageListProxy in parseIntent and cancelled and destroyed in onDestroy, so it
     * needs a value before those run.
     */
    public SpeechRecognizer mIat = null;
    protected LinearLayout llZqxx;
    private List<String> cjxxIds = null;

    @Override
    protected int getLayout() {
        // Resize mode makes the window shrink when the keyboard opens, keeping the input panel
        // above it.
        mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return com.galsafen.imlibrary.R.layout.layout_fragment_chat;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up from mContentView here, so parseIntent must run after the content
        // view exists.
        parseIntent();
    }

    private ChatRoomViewModel viewModel;

    protected void parseIntent() {

        chatRecyclerView = mContentView.findViewById(R.id.rv_chat_content);
        tvDescribe = mContentView.findViewById(R.id.tv_describe);
        llZqxx = mContentView.findViewById(R.id.ll_zqxx);
        Log.e(TAG, "parseIntent: " + tvDescribe.getText().toString());
        ((DefaultItemAnimator) Objects.requireNonNull(chatRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        refreshLayout = mContentView.findViewById(R.id.refreshLayout);
        WaterDropHeader waterDropHeader = new WaterDropHeader(getContext());
        waterDropHeader.setBackgroundColor(Color.WHITE);
        refreshLayout.setRefreshHeader(waterDropHeader);
        // Without arguments the static ids keep whatever an earlier fragment set, and sessionType
        // stays null.
        if (getArguments() != null) {

            disasterId = getArguments().getString("disasterId");
            sessionId = getArguments().getString("account");
            sessionName = getArguments().getString("accountName");
            sessionType = (SessionTypeEnum) getArguments().getSerializable("type");

        }
        // Container, InputPanel and MessageListProxy all take the session values read just above,
        // so they must be built after the arguments are parsed.
        Container container = new Container(getActivity(), sessionId, sessionType, this);
        inputPanel = new InputPanel(container, mContentView, getActions(), this);
        messageListProxy = new MessageListProxy(getActivity(), chatRecyclerView, sessionType, sessionId, disasterId, this, mIat);

        iwHelper = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader());

        refreshLayout.setOnRefreshListener(this);
        chatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                onChatScrolled(recyclerView, dx, dy);
            }
        });
        // Starts a refresh after a 300 ms delay; that calls onRefresh, which raises DEFAULT_PAGE
        // from 0 to 1 and loads page 1.
        refreshLayout.autoRefresh(300);
        if (sessionType == SessionTypeEnum.ChatRoom) {
            // Scoped to the activity, so other fragments of the same activity get the same
            // ChatRoomViewModel and its basic info.
            viewModel = ViewModelProviders.of(getActivity()).get(ChatRoomViewModel.class);
            if (disasterId != null) {
                //根据灾情编号获取信息
                viewModel.getBasicInfo(disasterId);
            }
            // The observer is tied to the view's lifecycle, so it is removed when the view is
            // gone.
            viewModel.getMBasicInfo().observe(getViewLifecycleOwner(), item -> {
                // A null value hides the whole header row instead of showing empty text.
                if (item == null) {
                    llZqxx.setVisibility(View.GONE);
                    return;
                }
                tvDescribe.setText("");
                llZqxx.setVisibility(View.VISIBLE);
                String info = viewModel.getZqInfo();
                // Text over 20 characters is not shown inline. The header shows report time, place
                // and a "查看更多" link, and the link opens a popup with the full text. A 15-character
                // info is shown as is.
                if (info.length() > 20) {
                    String time = viewModel.getMBasicInfo().getValue().getBjsj();
                    String sj = "";
                    // A blank time leaves the date part empty; a non-blank time must be numeric
                    // milliseconds, or Long.valueOf throws.
                    if (!TextUtils.isEmpty(time.trim())) {
                        sj = getDate(Long.valueOf(time));
                    }
                    String place = viewModel.getMBasicInfo().getValue().getSfdz();
                    SpannableStringUtil spannableStringUtil = new SpannableStringUtil(BaseApplication.getInstance(), sj + " " + place + " 查看更多");
                    spannableStringUtil.first("查看更多").textColor(R.color.main_color).onClick(tvDescribe, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // The confirm handler is empty, so the popup's button only closes it.
                            new XPopup.Builder(getContext())
                                    .asConfirm("警情详情", info, null, "确定", new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                        }
                                    }, null, true)
                                    .show();
                            // Function0<Unit> requires a return value from Java, and null is
                            // returned in place of a Unit.
                            return null;
                        }
                    });
                    tvDescribe.setText(spannableStringUtil);
                } else {
                    tvDescribe.setText(info);
                }
            });
        } else {
            llZqxx.setVisibility(View.GONE);
        }
    }

    /**
     * Formats epoch milliseconds in the device's default time zone, such as 0 giving "1970-01-01
     * 00:00:00" under UTC. A new formatter is made per call.
     */
    @SuppressLint("SimpleDateFormat")
    public String getDate(Long currentTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date(currentTime));
    }

    /**
     * Empty hook that every scroll of the chat list calls; subclasses override it to react to
     * scrolling.
     */
    public void onChatScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    protected abstract List<BaseAction> getActions();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        inputPanel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the results and calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only actions whose permission code equals the request code are told of the result.
        for (BaseAction action : getActions()) {
            if (requestCode == action.getPermissionCode()) {
                action.onPermissionsDenied(requestCode, perms);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        for (BaseAction action : getActions()) {
            if (requestCode == action.getPermissionCode()) {
                action.onPermissionsGranted(requestCode, perms);
            }
        }
    }

    /**
     * Not an Android override: the host activity must call it to let the input panel react to
     * touches.
     */
    public void dispatchTouchEvent(MotionEvent ev) {
        inputPanel.toggleInput(ev);
    }


    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        // Pre-increment advances the page before loading, so pulls request pages 1, 2, 3 and so
        // on.
        loadData(++DEFAULT_PAGE);
    }


    @Override
    protected void loadData() {
        loadData(DEFAULT_PAGE);
    }

    @Override
    public void onPanelHide() {
        chatRecyclerView.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onPanelShow() {

        // Scrolls to the last message, then adds 60 pixels of bottom padding so the newest items
        // are not covered.
        chatRecyclerView.smoothScrollToPosition(messageListProxy.getLastPoisition());
        chatRecyclerView.setPadding(0, 0, 0, 60);
    }

    protected abstract void loadData(int time);

    /**
     * False means the video player or image viewer used the back press; true lets the caller
     * handle it.
     */
    public boolean onBackPress() {
        if (JCVideoPlayer.backPress()) {
            return false;
        }
        if (iwHelper.handleBackPressed()) {
            return false;
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any playing video is stopped when the fragment leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        // The proxy, the panel and the speech recognizer are released before super.onDestroy.
        messageListProxy.onDestroy();
        inputPanel.onDestroy();
        mIat.cancel();
        mIat.destroy();
        tvDescribe.setText("");
        super.onDestroy();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "clickImage")
    public void onClickImage(ClickImageEvent event) {
        if (event == null) {
            return;
        }
        ImageView now = event.imageView;
        // The image viewer gets one image at index 0. Backslashes in the URL become forward
        // slashes before parsing, so "a\b.jpg" becomes "a/b.jpg".
        SparseArray<ImageView> arr = new SparseArray<>();
        arr.put(0, now);
        List<Uri> uriList = new ArrayList<>();
        uriList.add(Uri.parse(event.url.replace("\\", "/")));

        iwHelper.show(now, arr, uriList);
    }

    @Override
    public void onRefreshError() {
        // Ends the refresh animation after 100 ms even though loading failed.
        refreshLayout.finishRefresh(100);
        Toast.makeText(mContext, "获取历史消息错误,请稍候再试!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefreshFinish(boolean isMore) {
        // When no more history exists, pull-to-refresh is switched off for the rest of the
        // fragment's life.
        if (!isMore) {
            refreshLayout.setEnableRefresh(false);
        }
        refreshLayout.finishRefresh(100);
        // On the first page only, the scroll to the newest message waits 400 ms, giving the list
        // time to lay out the loaded items.
        if (DEFAULT_PAGE == 0) {
            RxJavaManager.getInstance().setTimer(400, () -> chatRecyclerView.smoothScrollToPosition(messageListProxy.getLastPoisition()));
        }
    }
}
