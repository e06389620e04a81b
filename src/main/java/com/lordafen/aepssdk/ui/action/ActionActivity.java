/*
 * Collects a bank, a fingerprint device, an Aadhaar number, a mobile number and, where needed, an
 * amount for one AEPS action, chosen by the extra that Companion.start puts under actionKey, then
 * hands them to ScanFingerPrintActivity for the fingerprint step. onCreate sets the mode from that
 * extra, wires the click listeners, initialises the AepsSdk singleton and opens the bank dialog,
 * and the bank and device dialogs report back through onBankSelected and onDeviceSelected. The
 * submit button runs validateForm, which may send the user to the Play Store for a missing RD
 * service, and only then starts the scan screen for a result. onActivityResult reads the outcome
 * from the response stored on the AepsSdk singleton, which start clears beforehand, and shows it
 * in a ResultDialog or opens the mini statement screen.
 */
package com.lordafen.aepssdk.ui.action;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.lordafen.aepssdk.R;
import com.lordafen.aepssdk.ui.scan.ScanFingerPrintActivity;
import com.lordafen.aepssdk.ui.statement.DisplayMiniStatementActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import common.AepsViewModel;
import common.BankSelectionDialog;
import common.DeviceSelectionDialog;
import common.ResultDialog;

import aeps.model.Bank;
import aeps.model.Device;
import aeps.model.ProcessAepsResponse;
import aeps.model.ResponseData;

import sdk.AepsSdk;

import util.Constants;
import util.Constants.IntentKeys;
import util.PackageHelper;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Implements both dialog listeners so that each selection dialog hands its choice straight back to
 * this activity, which keeps the current selections and mode in its fields.
 */
public final class ActionActivity extends AppCompatActivity implements BankSelectionDialog.Listener, DeviceSelectionDialog.Listener {
    public static final Companion Companion = new Companion(null);
    /**
     * Stays null until onBankSelected runs; validateForm checks it first, and getSelectedBank
     * throws if it is read while still null.
     */
    public Bank selectedBank;
    /**
     * Null until a device is picked in the device dialog; installDeviceDriver and
     * getSelectedDevice throw while it is null, so they are reached only after validateForm has
     * seen a device.
     */
    public Device selectedDevice;
    /**
     * Sent to the scan screen under actionTypeKey; applyActionType replaces the constructor's
     * default with WAP, DAP, BAP or SAP when the action extra matches one of its four action
     * strings.
     */
    public String actionType;
    /**
     * Numeric mode paired with actionType: 1 by default, then 2 to 5 for withdraw, deposit,
     * balance and statement; validateForm and onActivityResult both branch on it.
     */
    public int transactionMode;
    /**
     * Maps view ids to the views found for them; it is created on the first findCachedView call.
     */
    public HashMap viewCache;
    /**
     * Resolved on first read from this activity's ViewModelStore and default factory.
     */
    public final Lazy viewModel;

    public ActionActivity() {
        // The store is fetched only when the lazy value is first read, not here in the
        // constructor.
        Function0<ViewModelStore> ownerProducer = new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = ActionActivity.this.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
        };
        Function0<ViewModelProvider.Factory> factoryProducer = new Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                return ActionActivity.this.getDefaultViewModelProviderFactory();
            }
        };
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AepsViewModel.class), ownerProducer, factoryProducer);
        // These defaults stay in place when applyActionType matches none of its four action
        // strings, as for the Other action.
        this.actionType = "CASH_WITHDRAW";
        this.transactionMode = 1;
    }

    /**
     * Static accessors used by the anonymous click listeners; like a Kotlin lateinit property,
     * they throw an uninitialized-property error instead of returning null.
     */
    public static final Bank getSelectedBank(ActionActivity activity) {
        Bank bank = activity.selectedBank;
        if (bank == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedBank");
        }
        return bank;
    }

    public static final Device getSelectedDevice(ActionActivity activity) {
        Device device = activity.selectedDevice;
        if (device == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedDevice");
        }
        return device;
    }

    public static final String getActionType(ActionActivity activity) {
        return activity.actionType;
    }

    public static final int getTransactionMode(ActionActivity activity) {
        return activity.transactionMode;
    }

    public static final void openBankSelection(ActionActivity activity) {
        activity.showBankDialog();
    }

    public static final void openDeviceSelection(ActionActivity activity) {
        activity.showDeviceDialog();
    }

    public static final boolean canProceed(ActionActivity activity) {
        return activity.validateForm();
    }

    @Override
    public void onBankSelected(Bank bank) {
        // Called by the bank dialog through the listener set in showBankDialog.
        Intrinsics.checkNotNullParameter(bank, "bank");
        setSelectedBank(bank);
    }

    @Override
    public void onDeviceSelected(Device device) {
        Intrinsics.checkNotNullParameter(device, "device");
        setSelectedDevice(device);
    }

    /**
     * Looks each id up with findViewById once and then returns the stored view; a null result is
     * stored too, but because get then returns null again, a missing view is looked up anew on
     * each call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    // Opens the Play Store page of the selected device's RD service when it is not installed, and
    // returns whether it is installed
    public final boolean installDeviceDriver() {
        String packageName;
        Device device = this.selectedDevice;
        if (device == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedDevice");
        }
        String deviceName = device.getDeviceName();
        // Maps the device name, compared against the string resources, to the package name of its
        // RD service app.
        if (Intrinsics.areEqual(deviceName, getString(R.string.mantraDevice))) {
            packageName = "com.mantra.rdservice";
        } else if (Intrinsics.areEqual(deviceName, getString(R.string.sclDevice))) {
            packageName = "com.scl.rdservice";
        } else if (Intrinsics.areEqual(deviceName, getString(R.string.evoluteDevice))) {
            packageName = "com.evolute.rdservice";
        } else if (Intrinsics.areEqual(deviceName, getString(R.string.precisionDevice))) {
            packageName = "com.precision.pb510.rdservice";
        } else if (Intrinsics.areEqual(deviceName, getString(R.string.secugenDevice))) {
            packageName = "com.secugen.rdservice";
        } else {
            packageName = Intrinsics.areEqual(deviceName, getString(R.string.acplDevice)) ? "com.acpl.registersdk" : "";
        }
        if (!PackageHelper.INSTANCE.isInstalled(this, packageName)) {
            Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
            StringBuilder marketUri = new StringBuilder();
            marketUri.append("market://details?id=");
            marketUri.append(packageName);
            playStoreIntent.setData(Uri.parse(marketUri.toString()));
            startActivity(playStoreIntent);
            return false;
        }
        return true;
    }

    @SuppressLint("SetTextI18n")
    public final void applyActionType() {
        // Reads the action string set by Companion.start; when the extra is absent this is null,
        // no branch matches, and the defaults stay.
        String action = getIntent().getStringExtra(IntentKeys.INSTANCE.actionKey());
        if (Intrinsics.areEqual(action, getString(R.string.actionWithdraw))) {
            this.transactionMode = 2;
            this.actionType = "WAP";
        } else if (Intrinsics.areEqual(action, getString(R.string.actionDeposit))) {
            this.transactionMode = 3;
            this.actionType = "DAP";
        } else if (Intrinsics.areEqual(action, getString(R.string.actionBalance))) {
            this.transactionMode = 4;
            this.actionType = "BAP";
            TextInputLayout textInputLayout = (TextInputLayout) findCachedView(R.id.amountTextField);
            Intrinsics.checkNotNullExpressionValue(textInputLayout, "amountTextField");
            // Balance and statement take no amount from the user.
            textInputLayout.setVisibility(View.GONE);
            TextInputLayout textInputLayout2 = (TextInputLayout) findCachedView(R.id.amountTextField);
            Intrinsics.checkNotNullExpressionValue(textInputLayout2, "amountTextField");
            // The hidden field is still filled, so the amount extra later sent to the scan screen
            // is that value rather than empty.
            EditText editText = textInputLayout2.getEditText();
            if (editText != null) {
                editText.setText("10");
            }
        } else if (Intrinsics.areEqual(action, getString(R.string.actionStatement))) {
            this.transactionMode = 5;
            this.actionType = "SAP";
            TextInputLayout textInputLayout3 = (TextInputLayout) findCachedView(R.id.amountTextField);
            Intrinsics.checkNotNullExpressionValue(textInputLayout3, "amountTextField");
            textInputLayout3.setVisibility(View.GONE);
            TextInputLayout textInputLayout4 = (TextInputLayout) findCachedView(R.id.amountTextField);
            Intrinsics.checkNotNullExpressionValue(textInputLayout4, "amountTextField");
            EditText editText2 = textInputLayout4.getEditText();
            if (editText2 != null) {
                editText2.setText("10");
            }
        } else {
            Intrinsics.areEqual(action, getString(R.string.actionOther));
        }
        // The title shows the raw action string from the extra, whichever branch ran.
        TextView textView = (TextView) findCachedView(R.id.titleTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "titleTextView");
        textView.setText(action);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultDialog dialog;
        super.onActivityResult(requestCode, resultCode, data);
        // The outcome is not read from data but from the response that the scan
        // flow stored on the AepsSdk singleton.
        if (resultCode == RESULT_OK && requestCode == Constants.requestCodes.scanRequestCode()) {
            ProcessAepsResponse aepsResponse = AepsSdk.Companion.getInstance().getProcessAepsResponse();
            // A null response means nothing has been stored since Companion.start cleared it, so
            // the activity reports an unknown error and closes.
            if (aepsResponse == null) {
                Toast.makeText(this, getString(R.string.errorUnknown), Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            // On the TXN status the three input fields are cleared, so the form is ready for
            // another transaction, and a success message is composed.
            if (Intrinsics.areEqual(aepsResponse.getStatusCode(), "TXN")) {
                TextInputLayout amountTextField = (TextInputLayout) findCachedView(R.id.amountTextField);
                Intrinsics.checkNotNullExpressionValue(amountTextField, "amountTextField");
                EditText editText = amountTextField.getEditText();
                if (editText != null) {
                    editText.setText("");
                }
                TextInputLayout mobileTextField = (TextInputLayout) findCachedView(R.id.mobileTextField);
                Intrinsics.checkNotNullExpressionValue(mobileTextField, "mobileTextField");
                EditText editText2 = mobileTextField.getEditText();
                if (editText2 != null) {
                    editText2.setText("");
                }
                TextInputLayout aadharTextField = (TextInputLayout) findCachedView(R.id.aadharTextField);
                Intrinsics.checkNotNullExpressionValue(aadharTextField, "aadharTextField");
                EditText editText3 = aadharTextField.getEditText();
                if (editText3 != null) {
                    editText3.setText("");
                }
                // Round-trips the untyped data through JSON to read it as ResponseData, so amount,
                // balance and transaction id are available through getters.
                ResponseData responseData = new Gson().fromJson(new Gson().toJson(aepsResponse.getData()), ResponseData.class);
                Intrinsics.checkNotNullExpressionValue(responseData, "responseData");
                String message = "";
                // Withdrawal (2), the Other action's default cash withdrawal (1), deposit (3) and
                // balance (4) compose a message. The mini statement (5) keeps the empty string.
                int i = this.transactionMode;
                if (i == 2 || i == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Cash Withdrawal");
                    sb.append("\n\n \u20b9");
                    // Example: amount 500, balance 1200 and id T1 give "Cash Withdrawal", "₹500",
                    // "Bank Balance ₹ 1200" and "Transaction ID : T1", separated by blank lines,
                    // followed by the line asking to hand ₹500 in cash to the customer.
                    sb.append(responseData.getAmount());
                    sb.append(" \n\nBank Balance \u20b9 ");
                    sb.append(responseData.getBalance());
                    sb.append(" \n \n\nTransaction ID : ");
                    sb.append(responseData.getWalletTxnId());
                    sb.append(" \n\n Please handover \u20b9");
                    sb.append(responseData.getAmount());
                    sb.append("  in CASH to the customer");
                    message = sb.toString();
                } else if (i == 3) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("Cash Deposit");
                    sb3.append("\n\n \u20b9");
                    sb3.append(responseData.getAmount());
                    sb3.append(" \n\nBank Balance \u20b9 ");
                    sb3.append(responseData.getBalance());
                    sb3.append(" \n \n\nTransaction ID : ");
                    sb3.append(responseData.getWalletTxnId());
                    message = sb3.toString();
                } else if (i == 4) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("Bank Balance");
                    sb2.append("\n\n\u20b9 ");
                    sb2.append(responseData.getBalance());
                    sb2.append(" ");
                    sb2.append("\n\n");
                    sb2.append("Transaction ID");
                    sb2.append(" : ");
                    sb2.append(responseData.getWalletTxnId());
                    sb2.append('\n');
                    message = sb2.toString();
                }
                dialog = ResultDialog.Companion.create(message);
            } else {
                // Any status code other than TXN shows the response's status text instead.
                dialog = ResultDialog.Companion.create(aepsResponse.getStatus());
            }
            // A successful mini statement skips the dialog and passes the whole response as JSON
            // to the statement screen; every other case shows the dialog, whose dismissal leaves
            // this activity open.
            if (this.transactionMode == 5 && Intrinsics.areEqual(aepsResponse.getStatusCode(), "TXN")) {
                String json = new Gson().toJson(aepsResponse);
                Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(processAepsResponse)");
                DisplayMiniStatementActivity.Companion.start(this, json);
            } else {
                dialog.setDismissListener(new ResultDialog.DismissListener() {
                    @Override
                    public void onDismiss() {
                        // Nothing to do once the result has been read
                    }
                });
                dialog.show(getSupportFragmentManager(), "displayMessageDialog");
            }
        }
        // The scan screen may put an error text under errorKey.
        if (resultCode == RESULT_CANCELED) {
            String errorMessage;
            if (data != null) {
                errorMessage = data.getStringExtra(Constants.IntentKeys.INSTANCE.errorKey());
            } else {
                errorMessage = null;
            }
            // A missing or blank error text falls back to the generic unknown-error string.
            if (errorMessage == null || StringsKt.isBlank(errorMessage)) {
                errorMessage = getString(R.string.errorUnknown);
            }
            ResultDialog cancelDialog = ResultDialog.Companion.create(errorMessage);
            cancelDialog.setDismissListener(new ResultDialog.DismissListener() {
                @Override
                public void onDismiss() {
                    ActionActivity.this.finish();
                }
            });
            cancelDialog.show(getSupportFragmentManager(), "resultCancelDialog");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because applyActionType and setClickListeners look views
        // up through findCachedView.
        setContentView(R.layout.activity_action);
        applyActionType();
        setClickListeners();
        initSdk();
        // The bank dialog opens straight away because validateForm rejects the form until a bank
        // is chosen.
        showBankDialog();
    }

    /**
     * Keeps the choice and shows its name in the bank row; tapping the row again opens the dialog
     * to replace it.
     */
    public final void setSelectedBank(Bank bank) {
        this.selectedBank = bank;
        TextView textView = (TextView) findCachedView(R.id.bankNameTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "bankNameTextView");
        textView.setText(bank.getBankName());
    }

    public final void setSelectedDevice(Device device) {
        this.selectedDevice = device;
        TextView textView = (TextView) findCachedView(R.id.deviceNameTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "deviceNameTextView");
        textView.setText(device.getDeviceName());
    }

    public final void setClickListeners() {
        ((LinearLayout) findCachedView(R.id.bankLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActionActivity.openBankSelection(ActionActivity.this);
            }
        });
        ((LinearLayout) findCachedView(R.id.deviceLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActionActivity.openDeviceSelection(ActionActivity.this);
            }
        });
        ((ImageView) findCachedView(R.id.closeButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActionActivity.this.finish();
            }
        });
        ((Button) findCachedView(R.id.submitButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Only a form that passes validateForm, including an installed RD service, reaches
                // the scan screen.
                if (ActionActivity.canProceed(ActionActivity.this)) {
                    Intent intent = new Intent(ActionActivity.this, ScanFingerPrintActivity.class);
                    IntentKeys companion = IntentKeys.INSTANCE;
                    // The bank travels as JSON and the device only by name; the mode goes as an
                    // int alongside the action code.
                    intent.putExtra(companion.deviceNameKey(), ActionActivity.getSelectedDevice(ActionActivity.this).getDeviceName());
                    intent.putExtra(companion.bankKey(), new Gson().toJson(ActionActivity.getSelectedBank(ActionActivity.this)));
                    intent.putExtra(companion.actionTypeKey(), ActionActivity.getActionType(ActionActivity.this));
                    intent.putExtra(companion.transactionModeKey(), ActionActivity.getTransactionMode(ActionActivity.this));
                    String mobileKey = companion.mobileKey();
                    TextInputLayout mobileTextField = (TextInputLayout) ActionActivity.this.findCachedView(R.id.mobileTextField);
                    Intrinsics.checkNotNullExpressionValue(mobileTextField, "mobileTextField");
                    EditText editText = mobileTextField.getEditText();
                    // String.valueOf turns a missing EditText into the text "null" rather than
                    // throwing.
                    intent.putExtra(mobileKey, String.valueOf(editText != null ? editText.getText() : null));
                    String aadhaarKey = companion.aadhaarKey();
                    TextInputLayout aadharTextField = (TextInputLayout) ActionActivity.this.findCachedView(R.id.aadharTextField);
                    Intrinsics.checkNotNullExpressionValue(aadharTextField, "aadharTextField");
                    EditText editText2 = aadharTextField.getEditText();
                    intent.putExtra(aadhaarKey, String.valueOf(editText2 != null ? editText2.getText() : null));
                    String amountKey = companion.amountKey();
                    TextInputLayout amountTextField = (TextInputLayout) ActionActivity.this.findCachedView(R.id.amountTextField);
                    Intrinsics.checkNotNullExpressionValue(amountTextField, "amountTextField");
                    EditText editText3 = amountTextField.getEditText();
                    intent.putExtra(amountKey, String.valueOf(editText3 != null ? editText3.getText() : null));
                    // The scan request code is what onActivityResult matches to treat RESULT_OK as
                    // a finished scan.
                    ActionActivity.this.startActivityForResult(intent, Constants.requestCodes.scanRequestCode());
                }
            }
        });
    }

    public final void initSdk() {
        // Called once per onCreate, before the bank dialog opens.
        AepsSdk.Companion.getInstance().init();
    }

    public final void showBankDialog() {
        BankSelectionDialog dialog = BankSelectionDialog.Companion.newInstance();
        // This activity becomes the listener, so onBankSelected receives the pick; the tag names
        // the dialog in the fragment manager.
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "select_bank");
    }

    public final void showDeviceDialog() {
        DeviceSelectionDialog dialog = DeviceSelectionDialog.Companion.newInstance();
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "select_device");
    }

    /**
     * Checks run in this order and stop at the first failure, showing one toast: bank, Aadhaar,
     * mobile, amount (all but balance and statement), device.
     */
    public final boolean validateForm() {
        int message;
        if (this.selectedBank == null) {
            message = R.string.selectBank;
        } else {
            EditText editText = null;
            EditText aadhaarEditText = ((TextInputLayout) findCachedView(R.id.aadharTextField)).getEditText();
            // An empty Aadhaar field gives the same invalidAadhaar message as a wrong length.
            if (!TextUtils.isEmpty(aadhaarEditText != null ? aadhaarEditText.getText() : null)) {
                EditText aadhaarEditText2 = ((TextInputLayout) findCachedView(R.id.aadharTextField)).getEditText();
                Editable aadhaarText = aadhaarEditText2 != null ? aadhaarEditText2.getText() : null;
                if (aadhaarText != null) {
                    // Example: with a bank chosen and 11 digits entered, this check fails and the
                    // invalidAadhaar toast shows, so mobile, amount and device are not checked.
                    if (aadhaarText.length() != 12) {
                        message = R.string.invalidAadhaar;
                    } else {
                        EditText mobileEditText = ((TextInputLayout) findCachedView(R.id.mobileTextField)).getEditText();
                        if (TextUtils.isEmpty(mobileEditText != null ? mobileEditText.getText() : null)) {
                            message = R.string.mobileRequired;
                        } else {
                            // The amount is required in every mode but balance (4) and statement
                            // (5), whose hidden field carries "10".
                            if (this.transactionMode != 4 && this.transactionMode != 5) {
                                TextInputLayout textInputLayout = (TextInputLayout) findCachedView(R.id.amountTextField);
                                editText = textInputLayout.getEditText();
                                if (TextUtils.isEmpty(editText != null ? editText.getText() : null)) {
                                    // The amount check shows its own toast and returns early
                                    // instead of setting message.
                                    Toast.makeText(this, R.string.amountRequired, Toast.LENGTH_LONG).show();
                                    return false;
                                }
                            }
                            // With a device selected, the Play Store is opened if its RD service
                            // is missing, and validation then returns false, so the scan screen
                            // waits until the driver is installed.
                            if (this.selectedDevice != null) {
                                return installDeviceDriver();
                            }
                            // Reached only when every field has passed but no device has been
                            // chosen yet.
                            message = R.string.selectDevice;
                        }
                    }
                } else {
                    message = R.string.invalidAadhaar;
                }
            } else {
                message = R.string.invalidAadhaar;
            }
        }
        // Shared exit for every failing check that set message.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        return false;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final void start(Context context, String actionType) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(actionType, "actionType");
            // Clearing the stored response first means onActivityResult cannot mistake a response
            // left from an earlier transaction for this one's result.
            AepsSdk.Companion.getInstance().setProcessAepsResponse(null);
            Intent intent = new Intent(context, ActionActivity.class);
            // The text must equal one of the action string resources for applyActionType to pick a
            // mode; any other text keeps the defaults but still becomes the title.
            intent.putExtra(IntentKeys.INSTANCE.actionKey(), actionType);
            context.startActivity(intent);
        }
    }
}
