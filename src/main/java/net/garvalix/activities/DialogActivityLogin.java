/*
 * Login screen where a user enters an account and password, picks a previously used account, logs
 * in, registers by hand or with one key, and changes a password. Remembered accounts live in the
 * userData map. parseUserData loads them from shared preferences, or from a tab-separated file on
 * external storage when the preference is empty, and saveUserData writes them back on every login.
 * Buttons and dialogs build request messages and pass them to sendAndWait, and replies come back
 * through onRemoteMessageReceive. A successful login stores the account, session and login ids in
 * RtUserData and opens ServerSelectDialog.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.login.vo.LoginServerMessageReq;
import com.garvalix.common.login.vo.LoginServerMessageResp;
import com.garvalix.common.login.vo.OneKeyRegisterOtherMessageReq;
import com.garvalix.common.login.vo.OneKeyRegisterOtherMessageResp;
import com.garvalix.common.login.vo.RegisterOtherMessageReq;
import com.garvalix.common.login.vo.RegisterOtherMessageResp;
import com.garvalix.common.login.vo.UpdateAccountPasswordMessageReq;
import com.garvalix.common.login.vo.UpdateAccountPasswordMessageResp;
import com.garvalix.common.message.Message;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.activities.base.ConfirmDialogBase;
import net.garvalix.dangle.R;
import net.garvalix.dialog.ServerSelectDialog;
import net.garvalix.operator.Operators;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.net.Conn;
import net.garvalix.view.DelayButton;

public class DialogActivityLogin extends AbstractActivity {

    /**
     * One remembered account. password is empty when the keep-password box was unchecked at login,
     * and lastLogin holds System.currentTimeMillis() as decimal text, which getLastLogin parses to
     * pick the newest entry.
     */
    static class User {
        public String name;
        public String password;
        public String lastLogin;
    }

    /**
     * Preference key for the serialized account list. FILENAME is the external-storage file that
     * parseUserData reads only when this preference is empty and that saveUserData deletes.
     */
    private static final String ACCOUNT_KEY = "usdData";
    private static final String FILENAME = "usdData.txt";

    /**
     * Set to the most recently created instance in onCreate and not reset anywhere in this class.
     */
    private static DialogActivityLogin instance = null;
    public static boolean enable_ticker = true;

    public static DialogActivityLogin getInstance() {
        return instance;
    }

    /**
     * Maps an account name to its User. A name appears at most once, so logging in again with the
     * same name replaces the entry and refreshes its timestamp.
     */
    Map<String, User> userData = new HashMap<String, DialogActivityLogin.User>();

    /**
     * Created on first use and then reused; its content view and list are rebuilt on every
     * showLoginedDialog call.
     */
    Dialog loginedDialog;

    private SharedPreferences spData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Must be assigned before setupViews, because parseUserData reads spData.
        spData = getSharedPreferences("logined_data", MODE_PRIVATE);
        setupViews();
        // Registers the response types that onRemoteMessageReceive branches on; a new request type
        // needs its response type added here as well.
        observeMessageType(RegisterOtherMessageResp.class);
        observeMessageType(LoginServerMessageResp.class);
        observeMessageType(OneKeyRegisterOtherMessageResp.class);
        observeMessageType(UpdateAccountPasswordMessageResp.class);
    }

    @Override
    protected void destoryViews() {
        unbindReferences(this, R.id.rootView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the activity comes to the foreground, including right after onCreate on
        // first start.
        Conn.resetConnection();
    }

    /**
     * Checks the name first and the password only when the name is non-empty, so at most one toast
     * appears and errors never exceeds 1. Whitespace-only input counts as empty. Both the login
     * and register buttons go through this check.
     */
    private boolean validate() {
        boolean valid = false;
        int errors = 0;
        if (getUserName().getText().toString().trim().length() == 0) {
            Toast.makeText(this, "帐号不能为空", Toast.LENGTH_SHORT).show();
            errors++;
        } else if (getUserPassword().getText().toString().trim().length() == 0) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            errors++;
        }
        if (errors == 0) {
            valid = true;
        }
        return valid;
    }

    /**
     * Returns true when the field holds non-whitespace text. When it is empty, it shows a toast
     * built from extraString and returns false. Callers chain it with && so checking stops at the
     * first empty field.
     */
    protected boolean editextIsEmpty(EditText editText, String extraString) {
        boolean valid = false;
        if (editText.getText().toString().trim().length() == 0) {
            Toast.makeText(this, extraString + "不能为空", Toast.LENGTH_SHORT).show();
        } else {
            valid = true;
        }
        return valid;
    }

    private void setupViews() {
        setContentView(R.layout.activity_dialog_login);

        getRegisterBtn().setOnClickListener(this);
        getLoginBtn().setOnClickListener(this);
        // Accounts are loaded before the fields are filled. When any exist, the newest one
        // prefills name and password, with the whole name selected so that typing replaces it.
        parseUserData();
        if (userData.size() > 0) {
            User user = getLastLogin();
            getUserName().setText(user.name);

            getUserName().setSelection(0, user.name.length());
            getUserPassword().setText(user.password);
        }
        // Checked whenever a non-empty password was prefilled; an account saved with an empty
        // password leaves the box as the layout defines it.
        if (getUserPassword().getText().length() > 0) {
            getIskeepPassWord().setChecked(true);
        }

        ImageButton xiala = (ImageButton) findViewById(R.id.xiala);
        xiala.setOnClickListener(this);
    }

    /**
     * Rebuilds userData from lines of name, password and lastLogin joined by tabs and separated by
     * newlines. Any line that does not split into exactly three fields is skipped. A read error
     * shows the exception as a long toast and parsing continues with the empty string; "" splits
     * into one empty line with one token, so the map ends up empty.
     */
    private void parseUserData() {
        String string = spData.getString(ACCOUNT_KEY, "");
        if (string.length() == 0 && Environment.getExternalStorageState().endsWith(Environment.MEDIA_MOUNTED)) {// 判断sd卡是否存在
            File file = new File(Environment.getExternalStorageDirectory(), FILENAME);// 实例化file对象
            try {
                FileInputStream inputStream = new FileInputStream(file);// 通过得到文件的信息创建一个输入流对象
                byte[] buffer = new byte[inputStream.available()];// 获取可读取的字节数
                inputStream.read(buffer);// 将文件数据读入缓冲区
                inputStream.close();
                string = new String(buffer);// 将缓冲区中的数据转换为字符串
            } catch (Exception e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
        if (string != null) {
            String[] userString = string.split("\n");
            // Cleared first so entries from an earlier parse do not linger.
            userData.clear();
            for (int i = 0; i < userString.length; i++) {
                User user = new User();
                String[] tokens = userString[i].split("\t");
                if (tokens.length == 3) {
                    user.name = tokens[0];
                    user.password = tokens[1];
                    user.lastLogin = tokens[2];
                    // A later line with the same name overwrites the earlier one.
                    userData.put(user.name, user);
                }
            }
        }
    }

    /**
     * Scans all entries for the largest parsed lastLogin. It returns null only for an empty map,
     * which setupViews avoids by checking size first. Example: timestamps 1000 and 2500 select the
     * 2500 entry; ties keep whichever comes first in HashMap order, because the test is strictly
     * greater.
     */
    private User getLastLogin() {
        long max = -1;
        User u = null;
        for (String key : userData.keySet()) {
            User t = userData.get(key);
            if (Long.parseLong(t.lastLogin) > max) {
                max = Long.parseLong(t.lastLogin);
                u = t;
            }
        }
        return u;
    }

    /**
     * Serializes every entry in the same tab and newline format that parseUserData reads, in
     * HashMap iteration order. Because the external file is deleted here and the preference is
     * then non-empty, later loads come only from preferences.
     */
    private void saveUserData() {
        StringBuffer sb = new StringBuffer();
        for (String name : userData.keySet()) {
            User user = userData.get(name);
            sb.append(user.name);
            sb.append("\t");
            sb.append(user.password);
            sb.append("\t");
            sb.append(user.lastLogin);
            sb.append("\n");
        }
        File file = new File(Environment.getExternalStorageDirectory(), FILENAME);// 实例化file对象
        if (file.exists()) {
            file.delete();
        }
        SharedPreferences.Editor editor = spData.edit();
        editor.putString(ACCOUNT_KEY, sb.toString());
        editor.commit();
    }

    /**
     * Lists the remembered account names. Picking one copies its name and stored password into the
     * login fields and sets the keep-password box to match whether a password was stored. With no
     * remembered accounts, only a toast is shown.
     */
    private void showLoginedDialog() {
        if (userData.size() <= 0) {
            Toast.makeText(this, "您还没在本帐号登入过", Toast.LENGTH_SHORT).show();
        } else {
            if (loginedDialog == null) {
                loginedDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);// 创建自定义样式dialog
            }
            loginedDialog.setContentView(R.layout.selectaccound_dialog);
            ListView listView = (ListView) loginedDialog.findViewById(R.id.loginedlist);
            // Rows are the map keys from getData, so the clicked item is the account name used to
            // look up its User.
            listView.setAdapter(new ArrayAdapter<String>(DialogActivityLogin.this, R.layout.common_empty_textbtn, getData()));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Object object = parent.getItemAtPosition(position);
                    if (object != null && object instanceof String) {
                        User user = userData.get(object);
                        getUserName().setText(user.name);
                        getUserPassword().setText(user.password);
                        if (getUserPassword().getText().length() > 0) {
                            getIskeepPassWord().setChecked(true);
                        } else {
                            getIskeepPassWord().setChecked(false);
                        }

                    }
                    loginedDialog.dismiss();
                }
            });
            loginedDialog.show();// 显示对话框
        }
    }

    /**
     * Copies the keys into a new list for the adapter. The order follows HashMap iteration, not
     * last-login time.
     */
    private List<String> getData() {
        List<String> data = new ArrayList<String>();
        for (String key : userData.keySet()) {
            data.add(key);
        }
        return data;
    }

    @Override
    protected void onTick() {
        Conn.test();
    }

    @Override
    public void onClick(View v) {
        // Login and register both go through validate, so each needs a non-empty name and password
        // in the main fields. The xiala button opens the remembered-account picker.
        switch (v.getId()) {
        case R.id.xiala:
            showLoginedDialog();
            break;
        case R.id.login:
            if (validate()) {
                login();
            }
            break;

        case R.id.register:
            if (validate()) {
                register();
            }
            break;
        default:
            break;
        }
    }

    /**
     * Run by showDialogByLayoutId after the new layout is set and before the dialog is shown, so
     * implementations can look up views in CurrDialog.
     */
    interface DialogBack {
        public void setDetailDialog();
    }


    /**
     * One dialog shared by the registration, account management, password change and one-key
     * result screens. Each use swaps its layout, so opening one screen replaces another, and
     * response handlers dismiss whatever it currently holds.
     */
    private Dialog CurrDialog = null;

    /**
     * Every layout passed in must contain an ImageButton with id close, because its listener is
     * attached without a null check.
     */
    private void showDialogByLayoutId(int layoutid, final DialogBack callback) {

        if (CurrDialog == null) {
            CurrDialog = new ConfirmDialogBase(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);// 创建自定义样式dialog
        }
        CurrDialog.setContentView(layoutid);
        ImageButton closebtn = (ImageButton) CurrDialog.findViewById(R.id.close);
        closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CurrDialog != null) {
                    CurrDialog.dismiss();
                }
            }
        });
        // Runs before show so that listeners and field values are in place when the dialog
        // appears.
        callback.setDetailDialog();
        CurrDialog.show();// 显示对话框
    }

    /**
     * 注册帐号界面
     * 
     * @param v
     */
    public void MyselfKeyRester(View v) {
        // Opens the registration form. On submit, all three fields must be non-empty and both
        // passwords must match before a RegisterOtherMessageReq is sent.
        showDialogByLayoutId(R.layout.dialog_register_account, new DialogBack() {
            @Override
            public void setDetailDialog() {
                final EditText eduserName = (EditText) CurrDialog.findViewById(R.id.edit1);
                final EditText eduserPassword = (EditText) CurrDialog.findViewById(R.id.edit2);
                final EditText eduserPasswordAgain = (EditText) CurrDialog.findViewById(R.id.edit3);

                DelayButton btn = (DelayButton) CurrDialog.findViewById(R.id.register_btn);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editextIsEmpty(eduserName, "帐号") && editextIsEmpty(eduserPassword, "密码") && editextIsEmpty(eduserPasswordAgain, "确认密码")) {
                            // The empty check trims but this comparison does not, so "ab " and
                            // "ab" count as different passwords.
                            if (eduserPassword.getText().toString().equals(eduserPasswordAgain.getText().toString())) {
                                // The new credentials are copied into the main login fields before
                                // sending, so after the success toast the user can log in straight
                                // away.
                                getUserName().setText(eduserName.getText().toString());
                                getUserPassword().setText(eduserPassword.getText().toString());
                                RegisterOtherMessageReq req = new RegisterOtherMessageReq();
                                req.setUserName(eduserName.getText().toString());
                                req.setPassword(eduserPassword.getText().toString());
                                req.setChannelId(Operators.getInstance().getChannelId());// 设置渠道
                                sendAndWait(req);
                            } else {
                                Toast.makeText(DialogActivityLogin.this, "两次密码输入不一样", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }

        });
    }

    /**
     * 一键注册
     * 
     * @param v
     */
    public void OneKeyRester(View v) {
        // Sends only the channel id. The reply carrying the generated name and password is handled
        // in onRemoteMessageReceive.
        OneKeyRegisterOtherMessageReq req = new OneKeyRegisterOtherMessageReq();
        req.setChannelId(Operators.getInstance().getChannelId());
        sendAndWait(req);
    }

    public void AccontManager(View v) {
        // Only the change-password button is wired up here; it opens the password form, which
        // replaces this layout in the shared CurrDialog.
        showDialogByLayoutId(R.layout.dialog_account_management, new DialogBack() {
            @Override
            public void setDetailDialog() {
                DelayButton btn = (DelayButton) CurrDialog.findViewById(R.id.change_password_btn);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changePassword();
                    }
                });

            }

        });

    }

    /**
     * Prefills the account field from the main login name. Unlike registration, all four values
     * are trimmed before they are compared and sent, so surrounding spaces in passwords are
     * dropped.
     */
    private void changePassword() {
        showDialogByLayoutId(R.layout.dialog_change_password, new DialogBack() {
            @Override
            public void setDetailDialog() {
                final EditText account = (EditText) CurrDialog.findViewById(R.id.edit_one);
                account.setText(getUserName().getText().toString());
                final EditText originalPass = (EditText) CurrDialog.findViewById(R.id.edit_two);

                final EditText newPass = (EditText) CurrDialog.findViewById(R.id.edit_three);
                final EditText newPassTwo = (EditText) CurrDialog.findViewById(R.id.edit_four);
                DelayButton change = (DelayButton) CurrDialog.findViewById(R.id.change_btn);
                change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editextIsEmpty(account, "帐号") && editextIsEmpty(originalPass, "原密码") && editextIsEmpty(newPass, "新密码") && editextIsEmpty(newPassTwo, "确定密码")) {

                            String newString = newPass.getText().toString().trim();
                            String newString2 = newPassTwo.getText().toString().trim();
                            String user = account.getText().toString().trim();
                            String oldString = originalPass.getText().toString().trim();

                            if (!newString.equals(newString2)) {
                                Toast.makeText(DialogActivityLogin.this, "新密码和确定密码不一致，请重新输入！", Toast.LENGTH_SHORT).show();
                            } else {
                                UpdateAccountPasswordMessageReq req = new UpdateAccountPasswordMessageReq();
                                req.setUserName(user);// 设置帐号
                                req.setOldPassword(oldString);// 设置原始密码
                                req.setNewPassword(newString);// 设置新密码
                                sendAndWait(req);
                            }
                        }
                    }
                });

            }

        });
    }

    /**
     * 用户密码
     * 
     * @return
     */
    protected String fetchUserPassWord() {
        return getSP().getString("userpassword", "");
    }

    /**
     * Set after the first successful login response, so repeated LoginServerMessageResp replies
     * open ServerSelectDialog only once. login resets it for each new attempt.
     */
    private boolean alreadyStartLoginServer = false;

    /**
     * Sends the raw field values but stores the trimmed name as the map key, and keeps the
     * password only when keep-password is checked. Example: a name typed as " bob " is sent as
     * typed but saved as "bob".
     */
    private void login() {
        alreadyStartLoginServer = false;
        LoginServerMessageReq loginReq = new LoginServerMessageReq();
        loginReq.setUserName(getUserName().getText().toString());
        loginReq.setPassword(getUserPassword().getText().toString());

        User user = new User();
        String usernameString = getUserName().getText().toString().trim();
        String passwordString;
        if (getIskeepPassWord().isChecked()) {
            passwordString = getUserPassword().getText().toString();
        } else {
            passwordString = "";
        }
        String lastlogin = System.currentTimeMillis() + "";
        user.name = usernameString;
        user.password = passwordString;
        user.lastLogin = lastlogin;
        userData.put(usernameString, user);
        // Saved and committed before the request is sent, so the account is remembered whether or
        // not the server accepts the login.
        saveUserData();

        sendAndWait(loginReq);
    }

    /**
     * Registers straight from the main fields with no second password entry, unlike the
     * MyselfKeyRester form; onClick has already run validate.
     */
    private void register() {
        RegisterOtherMessageReq req = new RegisterOtherMessageReq();
        req.setUserName(getUserName().getText().toString());
        req.setPassword(getUserPassword().getText().toString());

        req.setChannelId(Operators.getInstance().getChannelId());// 设置渠道
        sendAndWait(req);
    }

    @Override
    public void onRemoteMessageReceive(Message msg) {
        // Responses that fail responseOK get no handling in this method.
        if (responseOK(msg)) {
            if (msg instanceof LoginServerMessageResp) {
                // 防止多次启动服务器选择界面
                if (!alreadyStartLoginServer) {
                    LoginServerMessageResp resp = (LoginServerMessageResp) msg;

                    RtUserData.setAccountId(resp.getId());// 设置当前用户账户ID

                    RtUserData.setSessionId(resp.getSessionId());// 设置会话ID
                    RtUserData.setLoginId(resp.getLoginId());// 设置本次登陆ID

                    // 登陆成功后直接跳转到服务器选择对话框
                    Intent intent = new Intent(this, ServerSelectDialog.class);
                    startActivity(intent);

                    alreadyStartLoginServer = true;
                }

            } else if (msg instanceof RegisterOtherMessageResp) {
                Toast.makeText(this, "注册成功", Toast.LENGTH_LONG).show();
                if (CurrDialog != null) {
                    CurrDialog.dismiss();
                }
            } else if (msg instanceof OneKeyRegisterOtherMessageResp) {
                final OneKeyRegisterOtherMessageResp resp = (OneKeyRegisterOtherMessageResp) msg;
                final String userName = resp.getUserName();
                final String userPassWord = resp.getPassword();

                // Puts the generated credentials into both the main login fields and the result
                // dialog and checks keep-password, so the following login saves the password in
                // userData.
                showDialogByLayoutId(R.layout.dialog_onekey_registration, new DialogBack() {
                    @Override
                    public void setDetailDialog() {
                        getUserName().setText(userName);
                        getUserPassword().setText(userPassWord);

                        final EditText eduserName = (EditText) CurrDialog.findViewById(R.id.onekeyusername);
                        final EditText eduserPassword = (EditText) CurrDialog.findViewById(R.id.onekeypassword);
                        eduserName.setText(userName);
                        eduserPassword.setText(userPassWord);
                        getIskeepPassWord().setChecked(true);

                        DelayButton enter = (DelayButton) CurrDialog.findViewById(R.id.enter);
                        enter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // login reads the main fields filled above, and then the dialog is
                                // dismissed.
                                login();
                                CurrDialog.dismiss();
                            }
                        });
                    }
                });

            } else if (msg instanceof UpdateAccountPasswordMessageResp) {
                if (CurrDialog != null) {
                    CurrDialog.dismiss();
                }
                Toast.makeText(this, "密码修改成功！", Toast.LENGTH_SHORT).show();
            }

        }

    }

    // UI组件
    CheckBox getIskeepPassWord() {
        // These getters call findViewById on every use, so they return null if called before
        // setContentView in setupViews.
        return (CheckBox) findViewById(R.id.isKeepPassword);
    }

    EditText getUserName() {
        return (EditText) findViewById(R.id.registerAccount);
    }

    EditText getUserPassword() {
        return (EditText) findViewById(R.id.registerPassword);
    }

    TextView getUserNameError() {
        return (TextView) findViewById(R.id.nameError);
    }

    TextView getPasswordError() {
        return (TextView) findViewById(R.id.passwordError);
    }

    DelayButton getLoginBtn() {
        return (DelayButton) findViewById(R.id.login);
    }

    DelayButton getRegisterBtn() {
        return (DelayButton) findViewById(R.id.register);
    }

}
