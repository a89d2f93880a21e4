package base;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.e_2;
import androidx.fragment.app.FragmentActivity;

/** Base of the app's screens: result launchers and short messages. */
public class BaseActivity extends FragmentActivity {

    /** Registers the contract with the callback (callback first, as every caller passes them). */
    public final <I, O> e_2 u(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return new e_2(registerForActivityResult(contract, callback));
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
