/*
 * Real-name screen: on confirm it checks the trimmed name and ID number, saves both to shared
 * preferences, then opens the activity class named in manifest meta-data.
 */
package rentebex.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import rentebex.baseframe.kengsdk.R;
import rentebex.utils.SharedObject;
import rentebex.utils.Utils;

/** Real-name page; a good name and ID number open the game (KENG_GAME_ACTIVITY). */
public class AuthenticationActivity extends KengBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rentebex_authentication);
        hideBottomUIMenu();
        final EditText name = findViewById(R.id.auth_name);
        final EditText idCard = findViewById(R.id.auth_id);
        findViewById(R.id.auth_confirm).setOnClickListener(v -> {
            String realName = name.getText().toString().trim();
            String id = idCard.getText().toString().trim();
            // The ID must be 18 characters, seventeen digits then a digit or uppercase X, so
            // 12345678901234567X passes and the same with a lowercase x fails.
            if (realName.isEmpty() || !id.matches("\\d{17}[\\dX]")) {
                Utils.showLongToast("请输入正确的姓名和身份证号");
                return;
            }
            SharedObject.updateKey("k_auth_name", realName);
            SharedObject.updateKey("k_auth_id", id);
            startActivity(new Intent().setClassName(this, Utils.getMetaDataKey("KENG_GAME_ACTIVITY")));
            // Finishing takes this screen off the back stack, so leaving the game does not come
            // back to it.
            finish();
        });
    }
}
