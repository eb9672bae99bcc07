/*
 * Character setup form: the user enters a name, picks a sex and a country, and the values are sent
 * as a LoginInitMessageReq together with the account name from RtUserData. On creation it requests
 * the country list and attaches the shared CountryListAdapter to the spinner. Selecting a country
 * shows its science rank. A successful LoginInitMessageResp finishes with RESULT_OK and cancel
 * finishes with RESULT_CANCELED, so the caller learns the outcome from the activity result.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.garvalix.common.country.po.CountryInfo;
import com.garvalix.common.country.vo.CountryListMessageReq;
import com.garvalix.common.country.vo.CountryListMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.vo.LoginInitMessageReq;
import com.garvalix.common.vo.LoginInitMessageResp;

import java.util.List;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.adapter.CountryListAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.view.DelayButton;

public class DialogActivityLoginInit extends AbstractActivity implements AdapterView.OnItemSelectedListener {

    static final int DIALOG_REGISTER = 764;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the shared adapter to this activity before setupViews attaches it to the spinner.
        CountryListAdapter.getInstance().setContext(this);
        setupViews();
        observeMessageType(LoginInitMessageResp.class);
        observeMessageType(CountryListMessageResp.class);

        // 获得国家数据
        CountryListMessageReq req = new CountryListMessageReq();
        sendAndWait(req);
    }

    @Override
    protected void destoryViews() {
        unbindReferences(this, R.id.rootView);
    }

    /**
     * Whitespace-only names fail. On success the inline error text is cleared so that an earlier
     * error does not stay on screen.
     */
    private boolean validate() {
        String value = getLiegeName();
        boolean valid;
        if (value.trim().length() == 0) {
            getErrorLiegeNameTextView().setText("名字为空");
            valid = false;
        } else {
            getErrorLiegeNameTextView().setText("");
            valid = true;
        }
        return valid;
    }

    private void setupViews() {
        setContentView(R.layout.activity_dialog_register);

        getCancelBtn().setOnClickListener(this);
        getEnterButton().setOnClickListener(this);
        getCountrySpinner().setAdapter(CountryListAdapter.getInstance());
        getCountrySpinner().setOnItemSelectedListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (v.getId() == R.id.registerAndLogin) {
            if (validate()) {
                loginInit();
            }
        }
    }

    private void loginInit() {
        LoginInitMessageReq req = new LoginInitMessageReq();
        // The name is sent untrimmed, even though validate trims it to test for emptiness.
        req.setLiegeName(getLiegeName());
        req.setUserName(RtUserData.getUserName());
        req.setSex(getSex());
        req.setCountryId(getCountry());
        sendAndWait(req);
    }

    @Override
    public void onRemoteMessageReceive(Message msg) {
        if (responseOK(msg)) {
            if (msg instanceof LoginInitMessageResp) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    String getLiegeName() {
        EditText liege = (EditText) findViewById(R.id.registerLiegeName);
        return liege.getText().toString();
    }

    TextView getErrorLiegeNameTextView() {
        return (TextView) findViewById(R.id.errorLiegeName);
    }

    /**
     * Returns 1 when the male button is checked and 0 otherwise, including when nothing is
     * checked.
     */
    short getSex() {
        RadioGroup group = (RadioGroup) findViewById(R.id.sex);
        return group.getCheckedRadioButtonId() == R.id.male ? (short) 1 : (short) 0;
    }

    DelayButton getEnterButton() {
        return (DelayButton) findViewById(R.id.registerAndLogin);
    }

    DelayButton getCancelBtn() {
        return (DelayButton) findViewById(R.id.cancel);
    }

    Spinner getCountrySpinner() {
        return (Spinner) findViewById(R.id.registerCountry);
    }

    /**
     * Uses the adapter's item id rather than the position, narrowed from long to int. With no
     * selection, the id is AdapterView.INVALID_ROW_ID, Long.MIN_VALUE, whose low 32 bits give 0.
     */
    int getCountry() {
        Spinner spinner = getCountrySpinner();
        return (int) spinner.getSelectedItemId();
    }

    TextView getCountryDesc() {
        return (TextView) findViewById(R.id.country_desc);
    }

    /**
     * Indexes the adapter's data list directly by position, so the list must line up with the
     * spinner rows. An empty list leaves the description unchanged.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        @SuppressWarnings("unchecked")
        List<CountryInfo> data = CountryListAdapter.getInstance().data;
        if (data.size() > 0) {
            CountryInfo info = data.get(position);
            String text = "国家科技等级：" + info.getCounScienceRank();
            getCountryDesc().setText(text);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
