/*
 * Shows a diagnostic screen and sends the same values to Crashlytics. onCreate builds a text block
 * from the device model, the identity ids, the latest check-in's tag id, the remote settings and
 * the Bluetooth LE capabilities. That text is rebuilt each time the latest check-in changes. The
 * update button asks for confirmation, and a positive answer in onResult deletes today's check-in
 * through the repository's database. On first creation only, a delayed HelpShownReport is recorded
 * as a non-fatal exception, and its values are also set as custom keys.
 */
package jp.melbenix.dreamlinerexplorer.view.help

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import app.auth.AuthConfig
import d.a.a.config.RemoteSettings
import app.databinding.ToolbarBaseBinding3
import app.pref.AppSettings
import app.repository.CheckInRepository
import app.dialog.AlertDialogFragment

import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.AndroidInjection

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

import javax.inject.Inject

import jp.melbenix.dreamlinerexplorer.R

/**
 * Diagnostic screen listing device, identity, remote config and Bluetooth LE capabilities. After
 * confirmation it deletes today's check-in.
 */
class HelpActivity : AppCompatActivity(), AlertDialogFragment.Callback {

    /**
     * Filled by AndroidInjection.inject at the top of onCreate; reading any of these fields before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var remoteConfig: RemoteSettings

    @Inject
    lateinit var checkInRepository: CheckInRepository

    @Inject
    lateinit var auth: AuthConfig

    @Inject
    lateinit var appPref: AppSettings

    /**
     * Looked up once, on first use; the adapter is null on devices without Bluetooth.
     */
    private val bluetoothAdapterLazy: BluetoothAdapter? by lazy {
        (getSystemService("bluetooth") as BluetoothManager).adapter
    }

    private fun getBluetoothAdapter(): BluetoothAdapter? = bluetoothAdapterLazy

    /**
     * The pending deletion, kept so that a repeat confirmation or onDestroy can dispose it.
     */
    private var disposable: Disposable? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that the injected fields are set before
        // anything in onCreate uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ToolbarBaseBinding3>(this, R.layout.activity_help)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Observed with the activity as owner, so the text is rebuilt on every change of the
        // latest check-in. Empty old or new ids print as null. The tag id also prints as null when
        // there is no check-in, and every Bluetooth line does when the adapter is missing; the
        // three LE lines also print null below API 26.
        checkInRepository.latestCheckIn.observe(this) {
            binding.updateHelpText.text = """
                Device Manufacturer:
                ${Build.MANUFACTURER}
                
                Device Model:
                ${Build.MODEL}
                
                Identitiy ID:
                ${auth.provider.identityId}
                
                Old Identity ID:
                ${if (appPref.oldIdentityId.isEmpty()) "null" else appPref.oldIdentityId}

                New Identity ID:
                ${if (appPref.newIdentityId.isEmpty()) "null" else appPref.newIdentityId}

                Tag ID:
                ${it?.quuppaTagId}
                
                Advertise Mode:
                ${remoteConfig.advertiseMode.name}
                
                Advertise Power:
                ${remoteConfig.advertisePower.name}
                
                Should Request Review:
                ${remoteConfig.shouldRequestReview}
                
                Find Area Radius:
                ${remoteConfig.findAreaRadius}
                
                isBluetoothEnabled:
                ${getBluetoothAdapter()?.isEnabled ?: "null"}
                
                isMultipleAdvertisementSupported:
                ${getBluetoothAdapter()?.isMultipleAdvertisementSupported}
                
                isLe2MPhySupported:
                ${getBluetoothAdapter()?.let { checkLe2MPhySupported(it) }}
                
                isLeCodedPhySupported:
                ${getBluetoothAdapter()?.let { checkLeCodedPhySupported(it) }}
                
                isLeExtendedAdvertisingSupported:
                ${getBluetoothAdapter()?.let { checkLeExtendedAdvertising(it) }}
            """.trimIndent()
        }
        // The activity implements AlertDialogFragment.Callback, and onResult acts only on the
        // positive button.
        binding.updateButton.setOnClickListener {
            AlertDialogFragment.show(
                this,
                message = resources.getString(R.string.reset_today_check_in_confirm),
                cancelable = true,
                negative = R.string.common_cancel
            )
        }
        // Reports only on first creation, not when the activity is recreated with saved state, for
        // example after rotation. After the one-second delay the tag id is read from
        // latestCheckIn.value at send time, or left empty if there is still no check-in.
        if(savedInstanceState == null) {
            binding.root.postDelayed({
                // HelpShownReport's constructor sets the Crashlytics custom keys, so they are
                // already set when recordException receives it.
                FirebaseCrashlytics.getInstance().recordException(
                    HelpShownReport(
                        deviceManufacturer = Build.MANUFACTURER,
                        deviceModel = Build.MODEL,
                        identityId = auth.provider.identityId,
                        oldIdentityId = appPref.oldIdentityId,
                        newIdentityId = appPref.newIdentityId,
                        tagId = checkInRepository.latestCheckIn.value?.quuppaTagId ?: "",
                        advertiseMode = remoteConfig.advertiseMode.name,
                        advertisePower = remoteConfig.advertisePower.name,
                        shouldRequestReview = remoteConfig.shouldRequestReview,
                        isBluetoothEnabled = getBluetoothAdapter()?.isEnabled,
                        isMultipleAdvertisementSupported = getBluetoothAdapter()?.isMultipleAdvertisementSupported,
                        isLe2MPhySupported = getBluetoothAdapter()?.let { checkLe2MPhySupported(it) },
                        isLeCodedPhySupported = getBluetoothAdapter()?.let { checkLeCodedPhySupported(it) },
                        isLeExtendedAdvertisingSupported = getBluetoothAdapter()?.let { checkLeExtendedAdvertising(it) }
                    )
                )
            }, 1000L)
        }
    }

    /**
     * isLeExtendedAdvertisingSupported and the two PHY checks exist from API 26 (O); older
     * versions yield null, which the text and the report show as null.
     */
    private fun checkLeExtendedAdvertising(adapter: BluetoothAdapter): Boolean? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        adapter.isLeExtendedAdvertisingSupported
    } else {
        null
    }

    private fun checkLe2MPhySupported(adapter: BluetoothAdapter): Boolean? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        adapter.isLe2MPhySupported
    } else {
        null
    }

    private fun checkLeCodedPhySupported(adapter: BluetoothAdapter): Boolean? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        adapter.isLeCodedPhySupported
    } else {
        null
    }

    override fun onResult(which: Int, tag: String?) {
        // Disposing the previous subscription first leaves at most one deletion running from this
        // screen; completion runs the no-op EmptyAction and errors go to an empty handler.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            disposable?.dispose()
            disposable = checkInRepository.database.deleteToday()
                .subscribe(EmptyAction) { }
        }
    }

    /**
     * Disposes any deletion still running when the screen is destroyed.
     */
    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    /**
     * Used only as a carrier for Crashlytics: the message lists every value, and missing nullable
     * flags appear as null.
     */
    inner class HelpShownReport(
        deviceManufacturer: String,
        deviceModel: String,
        identityId: String,
        oldIdentityId: String,
        newIdentityId: String,
        tagId: String,
        advertiseMode: String,
        advertisePower: String,
        shouldRequestReview: Boolean,
        isBluetoothEnabled: Boolean?,
        isMultipleAdvertisementSupported: Boolean?,
        isLe2MPhySupported: Boolean?,
        isLeCodedPhySupported: Boolean?,
        isLeExtendedAdvertisingSupported: Boolean?
    ) : Exception(
        """
        HelpActivity is showed
          DeviceManufacturer: $deviceManufacturer
          DeviceModel: $deviceModel
          IdentityId: $identityId
          OldIdentityId: $oldIdentityId
          NewIdentityId: $newIdentityId
          TagId: $tagId
          AdvertiseMode: $advertiseMode
          AdvertisePower: $advertisePower
          ShouldRequestReview: $shouldRequestReview
          IsBluetoothEnabled：$isBluetoothEnabled
          IsMultipleAdvertisementSupported：$isMultipleAdvertisementSupported
          IsLe2MPhySupported：$isLe2MPhySupported
          IsLeCodedPhySupported：$isLeCodedPhySupported
          IsLeExtendedAdvertisingSupported：$isLeExtendedAdvertisingSupported
    """.trimIndent()
    ) {

        init {
            // toString turns absent Bluetooth values into the text null, since the keys here are
            // all given as strings.
            FirebaseCrashlytics.getInstance().let {
                it.setCustomKey("device_manufacturer", deviceManufacturer)
                it.setCustomKey("device_model", deviceModel)
                it.setCustomKey("identity_id", identityId)
                it.setCustomKey("old_identity_id", oldIdentityId)
                it.setCustomKey("new_identity_id", newIdentityId)
                it.setCustomKey("tag_id", tagId)
                it.setCustomKey("advertise_mode", advertiseMode)
                it.setCustomKey("advertise_power", advertisePower)
                it.setCustomKey("should_request_review", shouldRequestReview.toString())
                it.setCustomKey("is_bluetooth_enabled", isBluetoothEnabled.toString())
                it.setCustomKey(
                    "is_multiple_advertisement_supported",
                    isMultipleAdvertisementSupported.toString()
                )
                it.setCustomKey("is_le2_m_phy_supported", isLe2MPhySupported.toString())
                it.setCustomKey("is_le_coded_phy_supported", isLeCodedPhySupported.toString())
                it.setCustomKey(
                    "is_le_extended_advertising_supported",
                    isLeExtendedAdvertisingSupported.toString()
                )
            }
        }
    }

    companion object {
        /**
         * No-op completion callback shared by every deletion subscription.
         */
        object EmptyAction : Action {
            override fun run() {}
        }
    }
}
