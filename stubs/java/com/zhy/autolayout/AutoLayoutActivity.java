/* Stand-in for AutoLayout's activity (com.zhy.autolayout.AutoLayoutActivity), which Maven Central does not serve:
   a plain AppCompatActivity, no layout scaling. */
package com.zhy.autolayout;

import androidx.appcompat.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
