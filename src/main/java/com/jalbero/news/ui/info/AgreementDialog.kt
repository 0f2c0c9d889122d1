/*
 * Draws the consent dialog, or nothing when show is false. The caller owns show and changes it
 * from onRefuse and onAgree. The two link texts start NewsDetailActivity with the matching
 * BuildConfig URL, and the dialog remains in this composition underneath.
 */
package com.jalbero.news.ui.info

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.jalbero.news.BuildConfig

/**
 * Asks the user to agree to the user agreement and the privacy policy, whose links open in
 * NewsDetailActivity; shown while show is true and closed only by its two buttons.
 */
@Composable
fun AgreementDialog(show: Boolean, onRefuse: () -> Unit, onAgree: () -> Unit) {
    // The early return drops the dialog from the composition, and that is how it closes; nothing
    // here remembers whether it was open.
    if (!show) return
    // Read during composition because the click lambdas below run outside it and cannot read
    // composition locals.
    val context = LocalContext.current
    // onDismissRequest does nothing, so a back press or a tap outside the dialog leaves it open.
    AlertDialog(
        onDismissRequest = {},
        title = { Text("用户协议和隐私政策") },
        text = {
            Row {
                Text("请您阅读并同意")
                Text("《用户协议》", Modifier.clickable {
                    // SplashActivityTest taps this text and checks that the intent it starts
                    // carries agreementUrl as its url extra.
                    NewsDetailActivity.go(context, "用户协议", BuildConfig.agreementUrl)
                }, color = Color(0xFF149EE7))
                Text("和")
                Text("《隐私政策》", Modifier.clickable {
                    NewsDetailActivity.go(context, "隐私政策", BuildConfig.privacyUrl)
                }, color = Color(0xFF149EE7))
            }
        },
        dismissButton = {
            Button(
                onClick = onRefuse,
                colors = ButtonDefaults.buttonColors(containerColor = Color.Gray),
                content = ComposableSingletonsAgreementDialog.refuseLabel
            )
        },
        confirmButton = {
            Button(onClick = onAgree, content = ComposableSingletonsAgreementDialog.agreeLabel)
        }
    )
}
