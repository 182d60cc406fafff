// Stand-in for the Google Play Store's billing service (no Play Store on this machine): the binder
// that the served billing library binds with com.android.vending.billing.InAppBillingService.BIND.
// It answers the service's calls (transaction codes of IInAppBillingService) with the products of
// products.csv, owns no purchase, and its buy intent opens a purchase screen that nothing here
// shows, so a purchase completes nothing. The test app registers it as the Play Store's service.
package com.android.vending.billing

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import java.text.NumberFormat
import java.util.Currency
import org.json.JSONObject

class PlayBillingService(private val context: Context) : Binder() {

    private val products: List<JSONObject> by lazy {
        PlayBillingService::class.java.getResourceAsStream("products.csv")!!.bufferedReader().readLines()
            .drop(1).filter { it.isNotBlank() }.map { line ->
                val (sku, title, description, micros, currency, period, trial) = line.split(',')
                val format = NumberFormat.getCurrencyInstance().apply { this.currency = Currency.getInstance(currency) }
                JSONObject()
                    .put("productId", sku).put("type", SUBS).put("title", title).put("description", description)
                    .put("price", format.format(micros.toLong() / 1_000_000.0)).put("price_amount_micros", micros.toLong())
                    .put("price_currency_code", currency).put("subscriptionPeriod", period).put("freeTrialPeriod", trial)
            }
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code !in listOf(1, 2, 3, 4, 8, 9, 10, 11, 901)) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        data.readInt() // the API version
        data.readString() // the calling package
        val answer: Any = when (code) {
            1, 10 -> OK // isBillingSupported(type[, extras])
            2, 901 -> { // getSkuDetails(type, skus[, extras])
                val type = data.readString()
                val wanted = readBundle(data)?.getStringArrayList("ITEM_ID_LIST").orEmpty()
                val details = products.filter { type == SUBS && it.getString("productId") in wanted }
                response(OK).apply { putStringArrayList("DETAILS_LIST", ArrayList(details.map { it.toString() })) }
            }
            3, 8 -> { // getBuyIntent(sku, type, payload[, extras]): the Play Store's purchase screen
                val purchase = Intent("com.android.vending.billing.PURCHASE").setPackage(PACKAGE)
                    .putExtra("sku", data.readString())
                response(OK).apply {
                    putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, purchase, PendingIntent.FLAG_IMMUTABLE))
                }
            }
            else -> response(OK).apply { // getPurchases, getPurchasesExtraParams, getPurchaseHistory: none owned
                for (key in listOf("INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST")) {
                    putStringArrayList(key, ArrayList())
                }
            }
        }
        reply!!.writeNoException()
        if (answer is Int) {
            reply.writeInt(answer)
        } else {
            reply.writeInt(1)
            (answer as Bundle).writeToParcel(reply, 0)
        }
        return true
    }

    private fun readBundle(data: Parcel): Bundle? =
        if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data) else null

    private fun response(code: Int) = Bundle().apply { putInt("RESPONSE_CODE", code) }

    companion object {
        const val PACKAGE = "com.android.vending"
        const val ACTION = "com.android.vending.billing.InAppBillingService.BIND"
        private const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"
        private const val SUBS = "subs"
        private const val OK = 0
    }
}

private operator fun <T> List<T>.component6() = this[5]
private operator fun <T> List<T>.component7() = this[6]
