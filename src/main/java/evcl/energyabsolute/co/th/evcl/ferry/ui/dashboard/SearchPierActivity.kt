/*
 * Lets the user pick a pier. It first loads the pier list near the coordinates passed in its
 * launch intent, then on each edit of the text field reloads the list from a keyword search, and
 * returns the tapped pier as its result. getAllPier and search both enqueue requests and stamp
 * each one with a new requestSeq value. Each hands a 200 response, parsed as PierClass, to
 * setView. setView copies the piers into the shared companion list and attaches a new
 * FerryListAdapter, whose clicks come back through onClickListener. changeData refreshes that same
 * list from outside and needs setView to have run first, because it uses listItem.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonObject

import evcl.energyabsolute.co.th.evcl.API.HttpManager
import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http
import evcl.energyabsolute.co.th.evcl.ferry.InterfaceKotlin
import evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.adapter.FerryListAdapter
import evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.class_.PierClass
import evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.class_.PierClass.pier

import kotlinx.android.synthetic.main.activity_search_pier.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchPierActivity : AppCompatActivity(), InterfaceKotlin.ClickItemPierListener {

    /**
     * Sends the picked pier's id and name back to the launching activity under the keys "id" and
     * "name" with RESULT_OK, then closes this screen.
     */
    override fun onClickListener(pier: PierClass.pier) {
        val intent = Intent()
        intent.putExtra("id",pier.id)
        intent.putExtra("name",pier.name)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    /**
     * Held on the class rather than the instance, so changeData can refresh the list without a
     * reference to this activity.
     */
    companion object{
        /**
         * Assigned only in setView; because it is lateinit, reading it before the first successful
         * response throws.
         */
        lateinit var listItem: RecyclerView

        /**
         * The same list object is given to each FerryListAdapter, so clearing and refilling it
         * changes what the adapter shows once the adapter is notified.
         */
        private var pier4rv: ArrayList<pier> = arrayListOf()

        /**
         * Replaces the contents in place instead of assigning a new list, which keeps the
         * adapter's reference pointing at the live data; the notify then redraws every row.
         */
        fun changeData(filteredFerry: ArrayList<pier>) {
            pier4rv.clear()
            pier4rv.addAll(filteredFerry)
            listItem.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Counts requests issued by getAllPier and search; each callback compares its own number with
     * this one to tell whether a newer request has been sent since.
     */
    private var requestSeq = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_pier)
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back)
        toolbar.navigationIcon?.setTint(ContextCompat.getColor(this, R.color.back_ferry))
        toolbar.setNavigationOnClickListener {
            finish()
        }
        CustomFont.setFontTextViewBold(toolbarName, CustomFont.getTypeFace(this), 18f)

        // The first load shows a progress dialog; later full reloads, triggered by an emptied
        // search field, do not.
        getAllPier(true)
        setOnFocusChangeListen(actv)
        actv.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Every edit sends a request. Responses can arrive in any order, but only the
                // latest request fills the list.
                search(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * Loads every pier, sending the current_latitude and current_longitude extras along with the
     * default parameters; getStringExtra gives null for an extra the intent lacks.
     */
    private fun getAllPier(dialog: Boolean) {
        val hashMap = HttpManager.getParamDefault(applicationContext)
        hashMap.set("current_latitude", intent.getStringExtra("current_latitude"))
        hashMap.set("current_longitude", intent.getStringExtra("current_longitude"))

        val http = HttpManager(applicationContext).isAuthentication().init(HttpManager.FERRY).getService().Get("pier", hashMap)
        val onHttpRequest = Http().onShowDialog(this)
        if (dialog) {
            onHttpRequest.showDialog()
        }
        // Example: the initial load takes 1, then typing "a" and "ab" take 2 and 3; if the reply
        // to 2 arrives after 3 was sent, 2 != 3 and that reply is dropped.
        val seq = ++requestSeq
        http.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                onHttpRequest.closeDialog()
                HandleResponse().onEventWarning(applicationContext, "No Content (204), Please try again !")
                t.printStackTrace()
            }

            override fun onResponse(call: Call<JsonObject>, its: Response<JsonObject>) {
                // The dialog is closed before the staleness check, so a dropped reply still
                // dismisses it.
                onHttpRequest.closeDialog()
                if (seq != requestSeq) return
                if (its.code() == 200) {
                    try {
                        // Parse failures, and the exception setView throws when data is missing,
                        // are only printed here and are not shown to the user.
                        val datas = Gson().fromJson(its.body(), PierClass::class.java)
                        setView(datas)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Non-200 codes go to the shared handler with their code and message, and the
                    // list is left unchanged.
                    HandleResponse.onResponseHttp(applicationContext, its.code(), its.message())
                }
            }

        })
    }

    /**
     * Runs on every text change. An empty field falls back to the full list instead of querying
     * with a blank keyword, and that reload shows no dialog.
     */
    fun search(s : String){
        if (s.isEmpty()) {
            getAllPier(false)
            return
        }
        val hashMap = HttpManager.getParamDefault(applicationContext)
        hashMap.set("keyword", s)
        // Queries pier/search with the typed text as the keyword; unlike getAllPier, it sends no
        // coordinates.
        val http = HttpManager(applicationContext).isAuthentication().init(HttpManager.FERRY).getService().Get("pier","search", hashMap)
        val onHttpRequest = Http().onShowDialog(this)
        val seq = ++requestSeq
        http.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                HandleResponse().onEventWarning(applicationContext, "No Content (204), Please try again !")
                t.printStackTrace()
            }

            override fun onResponse(call: Call<JsonObject>, its: Response<JsonObject>) {
                onHttpRequest.closeDialog()
                if (seq != requestSeq) return
                if (its.code() == 200) {
                    try {
                        val datas = Gson().fromJson(its.body(), PierClass::class.java)
                        setView(datas)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    HandleResponse.onResponseHttp(applicationContext, its.code(), its.message())
                }
            }
        })
    }

    /**
     * Builds a new layout manager and adapter each time instead of notifying the old adapter. A
     * null datas or data makes the !! throw after the clear, and both callers catch that.
     */
    private fun setView(datas: PierClass?) {
        pier4rv.clear()
        for (i in datas?.data!!) {
            pier4rv.add(i)
        }
        list_item.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = FerryListAdapter(pier4rv, context, this@SearchPierActivity)
            listItem = this
        }
    }
    /**
     * Whenever the field gains focus, the soft keyboard is asked to hide; losing focus does
     * nothing.
     */
    fun setOnFocusChangeListen(actv: AutoCompleteTextView) {
        actv.setOnFocusChangeListener { view, isOpen ->
            if (isOpen) {
                hideKeyboard(this, actv)
            }
        }
    }
    private fun showKeyboard(context: Context, d: AutoCompleteTextView) {
        val inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager::class.java)
        inputMethodManager?.showSoftInput(d, 0)
    }
    private fun hideKeyboard(context: Context, d: AutoCompleteTextView) {
        val inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager::class.java)
        inputMethodManager?.hideSoftInputFromWindow(d.windowToken, 0)
    }
}
