// Stands in for androidx.activity.result.contract.ActivityResultContracts as one contract class:
// kind picks which real contract it maps onto.
// 0 GetContent (mime type -> Uri), 1 RequestMultiplePermissions (String[] -> Map),
// 2 RequestPermission (String -> Boolean), 3 StartActivityForResult (Intent -> ActivityResultData).
package f;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import app.results.ActivityResultData;

public class ActivityResultContractOfKind extends ActivityResultContract {
    public final int kind;
    public final ActivityResultContract contract;

    public ActivityResultContractOfKind(int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                contract = new ActivityResultContracts.GetContent();
                break;
            case 1:
                contract = new ActivityResultContracts.RequestMultiplePermissions();
                break;
            case 2:
                contract = new ActivityResultContracts.RequestPermission();
                break;
            // Any other kind, negative ones included, maps onto StartActivityForResult.
            default:
                contract = new ActivityResultContracts.StartActivityForResult();
                break;
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public SynchronousResult getSynchronousResult(Context context, Object input) {
        return contract.getSynchronousResult(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        Object result = contract.parseResult(resultCode, intent);
        if (result instanceof ActivityResult) {
            // Callers read the result code and data as fields.
            ActivityResult activityResult = (ActivityResult) result;
            // The library contract returns this ActivityResult itself; here callers get an
            // ActivityResultData built from its code and intent.
            return new ActivityResultData(activityResult.getResultCode(), activityResult.getData());
        }
        return result;
    }
}
