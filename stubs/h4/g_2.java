// Stand-in for the VPN client library's VPN permission contract: asks through VpnService.prepare.
package h4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.activity.result.contract.ActivityResultContract;

public final class g_2 extends ActivityResultContract<Void, Boolean> {
    @Override
    public Intent createIntent(Context context, Void input) {
        return VpnService.prepare(context);
    }

    /** Already granted (prepare needs no dialog): true at once. */
    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context context, Void input) {
        return VpnService.prepare(context) == null ? new SynchronousResult<>(true) : null;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK;
    }
}
