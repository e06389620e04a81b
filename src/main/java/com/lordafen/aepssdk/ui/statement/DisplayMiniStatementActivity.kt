/*
 * Shows a mini statement as a plain list. start() packs the response JSON into an intent extra,
 * and onCreate parses it back with Gson, turns each statement entry into a two-line string and
 * makes a ListView the whole content view.
 */
package com.lordafen.aepssdk.ui.statement

import aeps.model.ProcessAepsResponse
import aeps.model.ResponseData
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson

/** Lists the statement lines of the mini statement response it is started with. */
class DisplayMiniStatementActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                val gson = Gson()
                val response = gson.fromJson(intent.getStringExtra(STATEMENT_KEY), ProcessAepsResponse::class.java)
                // Round-trips data through JSON so that it is read as ResponseData, whatever type
                // Gson gave it when the outer response was parsed.
                val data = gson.fromJson(gson.toJson(response.data), ResponseData::class.java)
                // A null miniStatement gives an empty list. An entry with type Cr, amount 10000.00
                // and narration Opening balance gives its date, two spaces, Cr, two spaces and
                // ₹10000.00, with Opening balance on a second line.
                val lines = data.miniStatement.orEmpty().map {
                        "${it.date}  ${it.txnType}  \u20b9${it.amount}\n${it.narration}"
                }
                val listView = ListView(this)
                listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, lines)
                setContentView(listView)
        }

        companion object {
                private const val STATEMENT_KEY = "statement"

                fun start(context: Context, json: String) {
                        context.startActivity(
                                Intent(context, DisplayMiniStatementActivity::class.java).putExtra(STATEMENT_KEY, json)
                        )
                }
        }
}
