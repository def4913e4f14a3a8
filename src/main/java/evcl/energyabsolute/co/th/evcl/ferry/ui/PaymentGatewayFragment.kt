/*
 * Shows a payment web page in a WebView inside a pull-to-refresh layout. onViewCreated configures
 * the WebView, installs a client and loads the page while showing the refresh spinner. The client
 * stops the spinner when a page finishes, and a pull gesture reloads the page. newInstance stores
 * two strings in the arguments, which onCreate reads back.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.center.config.Config
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment

import kotlinx.android.synthetic.main.fragment_notifications2.view.*

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [PaymentGatewayFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PaymentGatewayFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_notifications2, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears cache and history each time the view is built, so the page is fetched fresh.
        requireView().web.clearCache(true)
        requireView().web.clearHistory()
        // JavaScript is needed for the javascript: URL run in onLoadResource.
        requireView().web.settings.javaScriptEnabled = true
        requireView().web.settings.domStorageEnabled = true
        requireView().web.settings.databaseEnabled = true
        // Allows pinch zoom but hides the on-screen zoom buttons.
        requireView().web.settings.setSupportZoom(true)
        requireView().web.settings.builtInZoomControls = true
        requireView().web.settings.displayZoomControls = false
        requireView().web.settings.setSupportMultipleWindows(false)
        requireView().web.webViewClient = WebViewClient()
        requireView().web.webViewClient = object : WebViewClient() {
            // Runs for every resource the page loads, each time rewriting the first "viewport"
            // meta tag to allow zooming up to five times.
            override fun onLoadResource(view: WebView, url: String?) {
                view.loadUrl("javascript:document.getElementsByName(\"viewport\")[0].setAttribute(\"content\", \"width=device-width, initial-scale=1.0, maximum-scale=5.0, user-scalable=yes\");")
                super.onLoadResource(view, url)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Uses the fragment's view with a safe call, because the page can finish after
                // that view is destroyed.
                this@PaymentGatewayFragment.view?.swiper?.let {
                    it.isRefreshing = false
                }
            }

            // Returning true means the WebView does not load URLs the page navigates to.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return true
            }

        }
        val config = Config(context)
        // Spinner is set before loading and cleared by onPageFinished.
        requireView().swiper.isRefreshing = true
        // Example: a base B and language "th" load B/getpaymentview/mobile/th.
        requireView().web?.loadUrl("" + Config.apiURLweb() + "/getpaymentview/mobile/"+config.language)
        requireView().swiper.setOnRefreshListener {
            requireView().web.reload()
        }


    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PaymentGatewayFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PaymentGatewayFragment().apply {
                // Arguments are kept by the framework when the fragment is recreated, unlike plain
                // fields.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
