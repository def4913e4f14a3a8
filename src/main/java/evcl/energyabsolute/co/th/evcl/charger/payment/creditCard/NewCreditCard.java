/*
 * Collects a new card's number, holder name, CVV and expiry, checks them, and hands them to the
 * host activity as a Bundle. onViewCreated starts loading a security notice from the server and
 * switches to the "add" look when arguments are present. It also attaches DigitCardFormatWatcher
 * listeners that show the card-brand icon and move focus from field to field as each fills.
 * onClick checks the fields in order and marks the first failing one with an error. When every
 * check passes, it sends the values under the CreditCardInterface keys to the listener cast in
 * onAttach.
 */
package evcl.energyabsolute.co.th.evcl.charger.payment.creditCard;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.functions.Functions;
import evcl.energyabsolute.co.th.evcl.center.library.DigitCardFormatWatcher;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutNewCreditCardBinding;

import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewCreditCard extends Fragment {

    private LayoutNewCreditCardBinding binding;
    private CreditCardInterface.newCreditCard newCreditCard;
    /**
     * Loaded in onViewCreated and passed to span for the error text, so onClick relies on
     * onViewCreated having run.
     */
    private Typeface typeface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_new_credit_card, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {

            typeface = CustomFont.getTypeFace(getActivity());

            textSecurity();

            // Any arguments, such as the controller's ADD_CREDIT bundle, relabel the save button
            // and hide the keep-card row. INVISIBLE keeps the row's space, and the checkbox state
            // is still read in onClick.
            if (getArguments() != null) {
                binding.btnSave.setText(getResources().getString(R.string.addNewCreditCard));
                binding.layoutKeepCard.setVisibility(View.INVISIBLE);
            }

            // card
            DigitCardFormatWatcher digitCardFormatWatcher = new DigitCardFormatWatcher();
            // Updates the brand icon as text changes and hides it when the brand is unknown.
            digitCardFormatWatcher.onTextChangeListener(text -> {
                switch (Functions.checkTypeCreditCard(text)) {
                    case "JCB":
                        binding.typeCard.setVisibility(View.VISIBLE);
                        binding.typeCard.setImageResource(R.drawable.ic_jcb);
                        break;
                    case "VISA":
                        binding.typeCard.setVisibility(View.VISIBLE);
                        binding.typeCard.setImageResource(R.drawable.ic_visa);
                        break;
                    case "MASTERCARD":
                        binding.typeCard.setVisibility(View.VISIBLE);
                        binding.typeCard.setImageResource(R.drawable.ic_master_card);
                        break;
                    default:
                        binding.typeCard.setVisibility(View.GONE);
                        break;
                }
                // A length of 19 fits 16 digits in four groups with three spaces, for example
                // "1234 5678 9012 3456". At that point focus jumps to the holder name.
                if (text.length() == 19) {
                    binding.holderName.requestFocus();
                }
            });
            binding.cardNumber.addTextChangedListener(digitCardFormatWatcher);

            // save
            binding.btnSave.setOnClickListener(v -> onClick());

            // keyboard
            binding.main.setOnClickListener(v -> {
                // A tap on the background hides the soft keyboard.
                onHideSoftKeyboard();
            });

            // auto next focus
            nextChangeFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches user/creditcards/security with the default params and shows the reply's "message" in
     * textSecurity. A null body raises NullPointerException, which is caught alongside
     * JSONException, so a failed call leaves the text unchanged.
     */
    private void textSecurity() {
        try {
            Map<String, String> params = HttpManager.getParamDefault(getContext());
            new HttpManager(getContext()).init(HttpManager.CENTER)
                    .getService().Get("user", "creditcards", "security", params)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            try {
                                JsonObject jsonObject = Objects.requireNonNull(response.body());
                                JSONObject object = new JSONObject(jsonObject.toString());
                                binding.textSecurity.setText(object.getString("message"));
                            } catch (JSONException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each field needs its own watcher, because each one carries its own listener. Three CVV
     * characters move focus to the month, and two month characters move it to the year.
     */
    private void nextChangeFocus() {
        try {
            DigitCardFormatWatcher digitCardFormatWatcher = new DigitCardFormatWatcher();
            digitCardFormatWatcher.onTextChangeListener(text -> {
                if (text.length() == 3) {
                    binding.month.requestFocus();
                }
            });
            binding.cvv.addTextChangedListener(digitCardFormatWatcher);

            DigitCardFormatWatcher digitCardFormatWatcher1 = new DigitCardFormatWatcher();
            digitCardFormatWatcher1.onTextChangeListener(text -> {
                if (text.length() == 2) {
                    binding.year.requestFocus();
                }
            });
            binding.month.addTextChangedListener(digitCardFormatWatcher1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onClick() {
        try {
            // Spaces are stripped so that the length check counts digits only; "1234 5678 9012
            // 3456" becomes 16 characters.
            String cardNumber = binding.cardNumber.getText().toString().trim().replace(" ", "");
            String cardHolderName = binding.holderName.getText().toString().trim();
            String cvv = binding.cvv.getText().toString().trim();

            String month = binding.month.getText().toString().trim();
            String year = binding.year.getText().toString().trim();

            // The checks run in order and stop at the first failure, so only one field shows an
            // error and takes focus at a time.
            if (cardNumber.isEmpty()) {
                binding.cardNumber.setError(span(typeface, R.string.pleaseEnterCardNumber));
                binding.cardNumber.requestFocus();
            } else if (cardNumber.length() < 16) {
                binding.cardNumber.setError(span(typeface, R.string.cardNumberInvalid));
                binding.cardNumber.requestFocus();
            } else if (cardHolderName.isEmpty()) {
                binding.holderName.setError(span(typeface, R.string.pleaseEnterCardHolderName));
                binding.holderName.requestFocus();
            } else if (cvv.isEmpty()) {
                binding.cvv.setError(span(typeface, R.string.pleaseEnterCVV));
                binding.cvv.requestFocus();
            } else if (cvv.length() < 3) {
                binding.cvv.setError(span(typeface, R.string.pleaseEnterCVV));
                binding.cvv.requestFocus();
            } else if (!month.matches("\\d{1,2}") || Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12) {
                binding.month.setError(span(typeface, R.string.invalidMonthExpired));
                binding.month.requestFocus();
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean(CreditCardInterface.newCard, true);
                bundle.putString(CreditCardInterface.cardNumber, cardNumber);
                bundle.putString(CreditCardInterface.cardHolderName, cardHolderName);
                bundle.putString(CreditCardInterface.cvv, cvv);
                bundle.putString(CreditCardInterface.cardExpiredMonth, month);
                // The two-digit year gets a "20" prefix, so "27" is sent as "2027".
                bundle.putString(CreditCardInterface.cardExpiredYear, "20" + year);
                // Sends the keep-card choice even when its row is hidden in the "add" mode.
                bundle.putBoolean(CreditCardInterface.isSaveCard, binding.keepCard.isChecked());
                // With no listener, a valid save does nothing.
                if (newCreditCard != null) {
                    newCreditCard.onNewCreditCard(bundle);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host must implement newCreditCard. If the cast fails, the error is printed and
            // the listener stays null.
            newCreditCard = (CreditCardInterface.newCreditCard) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
