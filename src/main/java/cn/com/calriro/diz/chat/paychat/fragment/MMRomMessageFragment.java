/*
 * Shows one chat session's messages above a text input. onCreateView reads the session id and type
 * from the arguments, then loads up to LOAD_MESSAGE_COUNT older messages. It also starts observing
 * incoming messages and local clear requests, and onDestroyView stops both. Sent text and received
 * messages for this session are appended to the same adapter, and each non-empty edit sends a
 * typing notice to the peer.
 */
package cn.com.calriro.diz.chat.paychat.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import cn.com.calriro.diz.chat.R;

import com.netease.nim.uikit.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.session.module.list.MsgAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天消息列表与输入框
 */
public class MMRomMessageFragment extends Fragment implements MessageListPanelHelper.LocalMessageObserver {

    /**
     * loadHistory runs once per view creation, so this caps how much history appears.
     */
    private static final int LOAD_MESSAGE_COUNT = 100;

    /**
     * The host must set containerId before adding the fragment; MMBaseMessageActivity uses it as
     * the target container.
     */
    private int containerId;
    private String sessionId;
    private SessionTypeEnum sessionType;
    private MsgAdapter adapter;
    private EditText input;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mm_rom_message_fragment, container, false);
        // The arguments must carry "account" and a serializable "type"; every query, send and
        // filter below uses these two values.
        sessionId = getArguments().getString("account");
        sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
        // The adapter starts empty. History is later inserted at its front, and new messages are
        // appended at its end.
        adapter = new MsgAdapter(getActivity(), new ArrayList<IMMessage>());
        ((ListView) view.findViewById(R.id.message_list)).setAdapter(adapter);
        input = view.findViewById(R.id.message_input);
        input.addTextChangedListener(typingWatcher);
        view.findViewById(R.id.message_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        // History is inserted at index 0 whenever it arrives, so messages appended live in the
        // meantime stay after it.
        loadHistory();
        registerObservers(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the registration made in onCreateView, so a destroyed view no longer gets
        // messages or clear calls for a stale adapter.
        registerObservers(false);
    }

    private void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, register);
        MessageListPanelHelper.getInstance().registerObserver(this, register);
    }

    private void loadHistory() {
        // An empty message stamped with the current time is the query anchor, so QUERY_OLD returns
        // the newest stored messages before now.
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, sessionType, System.currentTimeMillis());
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, LOAD_MESSAGE_COUNT, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                        // A null list leaves the adapter as it is.
                        if (messages != null) {
                            adapter.getData().addAll(0, messages);
                            // Time labels are recomputed over the whole list after the insert and
                            // before the refresh.
                            adapter.updateShowTimeItem(adapter.getData(), true, true);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void sendText() {
        // The text is trimmed, so input made only of spaces counts as empty and nothing is sent.
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        // The message shows right after the send call, without waiting for its outcome.
        adapter.appendData(message);
        // Clearing the field fires afterTextChanged with empty text, which the typing watcher
        // skips.
        input.setText("");
    }

    /**
     * 收到当前会话的新消息
     */
    private final Observer<List<IMMessage>> incomingObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                // Incoming batches can hold messages for other sessions; only those whose session
                // id matches this fragment's are shown.
                if (sessionId.equals(message.getSessionId())) {
                    adapter.appendData(message);
                }
            }
        }
    };

    /**
     * 输入时通知对方正在输入
     */
    private final TextWatcher typingWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every non-empty change sends one notice, so typing ten characters sends ten.
            if (s.length() == 0) {
                return;
            }
            CustomNotification command = new CustomNotification();
            command.setSessionId(sessionId);
            command.setSessionType(sessionType);
            // Only a peer who is online receives it, and the content is the same fixed JSON string
            // for every keystroke.
            command.setSendToOnlineUserOnly(true);
            command.setContent("{\"id\":1}");
            NIMClient.getService(MsgService.class).sendCustomNotification(command);
        }
    };

    @Override
    public void onClearMessages(String account) {
        // A clear request names an account. Only one matching this session empties the list, and
        // the view refreshes right after.
        if (sessionId.equals(account)) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }
}
