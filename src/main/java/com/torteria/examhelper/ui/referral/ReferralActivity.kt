/*
 * Shows the signed-in user's referral code, pending reward count and HTML rules, all loaded
 * through ReferralViewModel. onCreate sets up the layout and toolbar, builds the view model from
 * the injected factory, creates the loading dialog and click listeners, attaches the observers,
 * and only then starts the load. The listener and observer classes receive the activity and reach
 * its private state through the companion functions. Copy puts the loaded code on the clipboard,
 * and redeem opens the products screen with the pending count.
 */
package com.torteria.examhelper.ui.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.torteria.examhelper.R
import com.torteria.examhelper.application.ViewModelFactory
import com.torteria.examhelper.databinding.ReferralBaseBinding
import com.torteria.examhelper.dialog.LoadingDialog
import com.torteria.examhelper.model.ReferralResponse
import com.torteria.examhelper.ui.InjectableBaseActivity
import com.torteria.examhelper.ui.products.ProductsActivity
import javax.inject.Inject

class ReferralActivity : InjectableBaseActivity() {
    private lateinit var binding: ReferralBaseBinding

    /**
     * Read in onCreate when the view model is built, so it must be filled by injection before that
     * point.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: ReferralViewModel

    /**
     * Null until bindClickListeners runs, so getLoadingDialog can return null if called earlier.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Starts as the fetching-details string resource and is read or replaced only through the
     * companion's getTitleRes and setTitleRes.
     */
    private var titleRes = R.string.fetchin_referral_details

    private fun observeViewModel() {
        viewModel.loading.observe(this, ProgressObserver(this))
        viewModel.message.observe(this, MessageObserver(this))
        viewModel.referral.observe(this, ReferralDataObserver(this))
        viewModel.shareUri.observe(this, ShareObserver(this))
    }

    private fun copyCodeToClipboard() {
        val referral = viewModel.referral
        // Does nothing until a referral has loaded, which keeps the !! reads below from throwing.
        if (referral.value == null) return
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's label and its text are both the referral code.
        val clip = ClipData.newPlainText(referral.value!!.referralCode, referral.value!!.referralCode)
        clipboard.setPrimaryClip(clip)
        showToastRes(R.string.code_copied)
    }

    private fun bindClickListeners() {
        loadingDialog = LoadingDialog(this)
        binding.btnRedeem.setOnClickListener(RewardClickListener(this))
        binding.btnCopy.setOnClickListener(ReferralClickListener(this))
        binding.btnRefer.setOnClickListener(GenerateLinkClickListener(this))
    }

    /**
     * Observers are attached before loadReferral() so the loading state, messages and the loaded
     * referral all reach the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_referral)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Scoped to this activity, so the provider returns the same ReferralViewModel instance
        // after a configuration change instead of a new one.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReferralViewModel::class.java)
        bindClickListeners()
        observeViewModel()
        // Once the load runs, its results reach the views only through the observers attached on
        // the line above.
        viewModel.loadReferral()
    }

    private fun showReferralDetails(referral: ReferralResponse) {
        binding.txtReferralCode.text = referral.referralCode
        // totalPendingCount is substituted into the total_reward_d format string.
        binding.txtReward.text = String.format(getString(R.string.total_reward_d), referral.totalPendingCount)
        // rules is HTML and must be non-null, or !! throws; it loads with a null base URL.
        binding.txtRules.loadDataWithBaseURL(null, referral.rules!!, "text/html", "UTF-8", null)
    }

    private fun openProducts(referral: ReferralResponse) {
        val i = Intent(this, ProductsActivity::class.java)
        // The products screen receives the pending reward count under the "rewards" key.
        i.putExtra("rewards", referral.totalPendingCount)
        startActivity(i)
    }

    /**
     * Static bridges for the Java listeners and observers in this package, which reach the
     * activity's private state and functions through them.
     */
    companion object {
        @JvmStatic
        fun setTitleRes(activity: ReferralActivity, titleRes: Int) {
            activity.titleRes = titleRes
        }

        @JvmStatic
        fun getTitleRes(activity: ReferralActivity): Int = activity.titleRes

        @JvmStatic
        fun getViewModel(activity: ReferralActivity): ReferralViewModel = activity.viewModel

        @JvmStatic
        fun getLoadingDialog(activity: ReferralActivity): LoadingDialog? = activity.loadingDialog

        @JvmStatic
        fun copyCodeFrom(activity: ReferralActivity) = activity.copyCodeToClipboard()

        @JvmStatic
        fun showDetailsFor(activity: ReferralActivity, referral: ReferralResponse) = activity.showReferralDetails(referral)

        @JvmStatic
        fun openProductsFor(activity: ReferralActivity, referral: ReferralResponse) = activity.openProducts(referral)
    }
}
