/*
 * Turns an activity result into a value chosen by contractType. Type 0 reads the
 * permission-request extras into a map from permission name to a granted flag, and any other type
 * wraps the result code and intent in an IntentResult.
 */
package app.permission;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import contracts.ActionBarController;

import maps.EmptyMaps;
import maps.MapUtils;

import results.IntentResult;

import tuples.Pair;

public final class PermissionResultContract extends ActionBarController {
    public final int contractType;

    public PermissionResultContract(int contractType) {
        super();
        this.contractType = contractType;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        int index = 0;
        switch (this.contractType) {
            case 0:
                Map result = EmptyMaps.EMPTY;
                // -1 is Activity.RESULT_OK; any other code, a null intent or a missing extra array
                // returns the shared empty map.
                if (resultCode == -1 && intent != null) {
                    String[] permissionNames = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                    int[] grantCodes = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                    if (!(grantCodes == null || permissionNames == null)) {
                        ArrayList grantResults = new ArrayList(grantCodes.length);
                        for (int grantResult : grantCodes) {
                            // Grant code 0 is PackageManager.PERMISSION_GRANTED, so only that code
                            // maps to true.
                            grantResults.add(Boolean.valueOf(grantResult == 0));
                        }
                        ArrayList permissions = new ArrayList();
                        int length = permissionNames.length;
                        while (index < length) {
                            String permission = permissionNames[index];
                            // Null names are dropped before pairing, which can shift the pairs:
                            // names [A, null, B] with codes [0, -1, 0] give A=true and B=false.
                            if (permission != null) {
                                permissions.add(permission);
                            }
                            index++;
                        }
                        Iterator permissionIterator = permissions.iterator();
                        Iterator grantIterator = grantResults.iterator();
                        ArrayList pairs = new ArrayList(Math.min(permissions.size(), grantResults.size()));
                        // Pairing stops at the shorter list, so extra names or codes are ignored.
                        while (permissionIterator.hasNext() && grantIterator.hasNext()) {
                            Object permission = permissionIterator.next();
                            Object granted = grantIterator.next();
                            pairs.add(new Pair(permission, granted));
                        }
                        result = MapUtils.toMap(pairs);
                    }
                }
                return result;
            case 1:
                return new IntentResult(resultCode, intent);
            default:
                return new IntentResult(resultCode, intent);
        }
    }
}
