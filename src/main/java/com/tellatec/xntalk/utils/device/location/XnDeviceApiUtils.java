/*
 * Offers device, app and account functions through one shared instance. These cover a location
 * snapshot that records network and GPS state plus an error code, stored identifiers read from
 * shared preferences, and system intents for calls, SMS, e-mail and other apps. They also cover
 * picker dialogs that echo the choice in a toast, build and package details, and a share dialog.
 * Most methods take their context from GlobalContext, so each intent built here adds
 * FLAG_ACTIVITY_NEW_TASK. The picker methods instead need a caller Activity to host the dialog.
 */
package com.tellatec.xntalk.utils.device.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.tellatec.adapterpicker.picker.DatePicker;
import com.tellatec.adapterpicker.picker.DateTimePicker;
import com.tellatec.adapterpicker.picker.FilePicker;
import com.tellatec.adapterpicker.picker.OptionPicker;
import com.tellatec.adapterpicker.picker.TimePicker;
import com.tellatec.adapterpicker.util.StorageUtils;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.framework.android.util.NetworkUtils;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.support.widget.choosetenantperson.CommonPersonSelectorActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.buddy.BuddyActivity;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.LocationUtils;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.Utility;
import com.tellatec.xntalk.utils.device.StatusCodeConstant;

import java.util.Calendar;

public class XnDeviceApiUtils {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns
     * this one object; the private constructor blocks any other instance.
     */
    private static XnDeviceApiUtils xnDeviceApiUtils = new XnDeviceApiUtils();

    public static XnDeviceApiUtils getInstance() {
        return xnDeviceApiUtils;
    }

    private XnDeviceApiUtils() {

    }

    /**
     * Builds a fresh XnLocation on each call from the current connectivity, the GPS switch and
     * cached fixes, without waiting for a new fix. The error fields hold the last code set. On a
     * mobile connection 1001 is set first and is overwritten by 1002 or 1003, but it stays if a
     * fix is found. With no connection only 1000 is set and no location is read.
     */
    public XnLocation getLocation() {

        XnLocation xnLocation = new XnLocation();

        Context context = GlobalContext.getInstance();

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (NetworkUtils.isConnected(context) == true) {

            // Once connected, exactly one of the Wi-Fi and mobile flags is true; a non-Wi-Fi
            // connection is reported as 1001, but the lookup still goes on.
            if (NetworkUtils.isWifi(context) == true) {
                xnLocation.setIsWifiEnabled(true);
                xnLocation.setIsMobileEnabled(false);
            } else {
                xnLocation.setIsWifiEnabled(false);
                xnLocation.setIsMobileEnabled(true);
                xnLocation.setErrorCode(StatusCodeConstant.CODE_1001);
                xnLocation.setErrorMessage(StatusCodeConstant.CODE_1001_DESCRIPTION);
            }




             // GPS must be switched on even though the fallback reads the network provider; with
             // GPS off the result gets 1002 and no coordinates.
             if (LocationUtils.isGpsAble(locationManager) == true) {

                xnLocation.setIsGpsEnabled(true);
                xnLocation.setProvider(ProviderEnum.GPS);

                // Asks for fine accuracy at low power, allows cost and ignores altitude and
                // bearing; getBestProvider with enabledOnly true returns the best matching
                // provider that is switched on, which need not be GPS.
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                criteria.setAltitudeRequired(false);
                criteria.setBearingRequired(false);
                criteria.setCostAllowed(true);
                criteria.setPowerRequirement(Criteria.POWER_LOW);
                String provider = locationManager.getBestProvider(criteria, true);

                // A cached fix may be of any age; its coordinates and its accuracy in metres are
                // copied as they stand.
                Location location = locationManager.getLastKnownLocation(provider);

                if (location != null) {
                    xnLocation.setIsFromMock(false);

                    xnLocation.setLongitude(location.getLongitude());
                    xnLocation.setLatitude(location.getLatitude());
                    xnLocation.setAccuracy(location.getAccuracy());

                } else {

                    // This listener only logs the first update and then removes itself. The value
                    // returned comes from the last known network fix read just after registering,
                    // not from this callback.
                    LocationListener locationListener = new LocationListener() {
                        public void onStatusChanged(String provider, int status, Bundle extras) {
                        }

                        public void onProviderEnabled(String provider) {
                        }

                        public void onProviderDisabled(String provider) {
                        }

                        public void onLocationChanged(Location location) {

                            if (location != null) {
                                Log.e("Map", "Location changed : Lat: "
                                        + location.getLatitude() + " Lng: "
                                        + location.getLongitude());
                            }
                            locationManager.removeUpdates(this);

                        }
                    };

                    // Asks the network provider for updates at most every 1000 ms with no minimum
                    // distance.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);

                    Location locNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                    // Without a cached network fix the result carries 1003 and no coordinates.
                    if (locNetwork != null) {
                        xnLocation.setLongitude(locNetwork.getLongitude());
                        xnLocation.setLatitude(locNetwork.getLatitude());
                        xnLocation.setAccuracy(locNetwork.getAccuracy());
                    } else {
                        xnLocation.setErrorCode(StatusCodeConstant.CODE_1003);
                        xnLocation.setErrorMessage(StatusCodeConstant.CODE_1003_DESCRIPTION);
                    }

                }


            }else {
                 xnLocation.setIsGpsEnabled(false);
                 xnLocation.setErrorCode(StatusCodeConstant.CODE_1002);
                 xnLocation.setErrorMessage(StatusCodeConstant.CODE_1002_DESCRIPTION);
             }

        } else {
            xnLocation.setErrorCode(StatusCodeConstant.CODE_1000);
            xnLocation.setErrorMessage(StatusCodeConstant.CODE_1000_DESCRIPTION);
        }
        // Logs the whole result as JSON before returning it.
        KLog.json(JSON.toJSONString(xnLocation));
        return xnLocation;
    }


    public String getIdentityId() {
        // When no identity id is stored, the default 0 yields "0".
        Long identityId = SharedPreferenceUtils.getValue(GlobalContext.getInstance(),"identityId",0L);
        return String.valueOf(identityId);
    }

    public String getPassportId() {
        // String.valueOf on a null Long gives the text "null" rather than throwing.
        Long passportId= GlobalContext.getInstance().getPassportId();
        return String.valueOf(passportId);
    }

    public String getUUID() {
        return Utility.getUUID();
    }

    public String getDeviceIMEI() {
        return  Utility.getDeviceIMEI(GlobalContext.getInstance());
    }

    public String getInterface() {
        return null;
    }

    public void launchApp(String pageName) {

        Context context = GlobalContext.getInstance();
        // The argument is used as a package name; getLaunchIntentForPackage returns that package's
        // main launcher intent.
        Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage(pageName);
        // A package that is not installed has no launch intent: nothing is started.
        if (LaunchIntent != null) {
            context.startActivity(LaunchIntent);
        }

    }

    public void watchShake() {
        Context context = GlobalContext.getInstance();


    }

    /**
     * Shows a file browser rooted at the storage root from StorageUtils, with hidden directories
     * left out; the picked path is only shown in a toast.
     */
    public void uploadFile(Activity activity) {


        // The application context serves the toast while the Activity hosts the picker; it is
        // final so the anonymous listener can capture it.
        final Context context = GlobalContext.getInstance();
        // mode 1: pick a file
        FilePicker picker = new FilePicker(activity, 1);
        picker.setShowHideDir(false);
        picker.setRootPath(StorageUtils.getRootPath(context));
        picker.setOnFilePickListener(new FilePicker.OnFilePickListener() {
            @Override
            public void onFilePicked(String currentPath) {
                Toast.makeText(context, currentPath, Toast.LENGTH_SHORT).show();
            }
        });
        picker.show();



    }

    /**
     * Offers year, month and day from 100 years back up to the current year: if the current year
     * is Y, the range is Y-100 to Y. The picked date is toasted as year-month-day.
     */
    public void datePicker(Activity activity) {

        final Context context = GlobalContext.getInstance();
        int yearInt = Calendar.getInstance().get(Calendar.YEAR);
        // mode 0: year, month and day
        DatePicker picker = new DatePicker(activity,0);
        picker.setRange(yearInt - 100 , yearInt);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {

                Toast.makeText(context, year + "-" + month + "-" + day, Toast.LENGTH_SHORT).show();
            }
        });
        picker.show();

    }

    /**
     * Shows a time picker without its top line and toasts the result as hour:minute.
     */
    public void timePicker(Activity activity) {

        final Context context = GlobalContext.getInstance();
        // mode 0: 24-hour clock
        TimePicker picker = new TimePicker(activity, 0);
        picker.setTopLineVisible(false);
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {

                Toast.makeText(context, hour + ":" + minute, Toast.LENGTH_SHORT).show();
            }
        });

        picker.show();

    }

    /**
     * Uses the same 100-year range as datePicker, adds hour and minute and hides the top line.
     */
    public void dateTimePicker(Activity activity) {

        Context context = GlobalContext.getInstance();
        int yearInt = Calendar.getInstance().get(Calendar.YEAR);
        DateTimePicker picker = new DateTimePicker(activity);
        picker.setRange(yearInt - 100, yearInt);
        picker.setTopLineVisible(false);
        picker.setOnDateTimePickListener(new DateTimePicker.OnDateTimePickListener() {
            @Override
            public void onDatePicked(String year, String month, String day, String hour, String minute) {

            }
        });

        picker.show();


    }

    public void getDateTimePicker(Activity activity) {
        Context context = GlobalContext.getInstance();

    }

    /**
     * Shows the given strings as a wheel with text size 11 and offset 2; setSelectedIndex(1)
     * preselects the second entry. The picked string is toasted.
     */
    public void chosen(Activity activity, String[] data) {

        final Context context = GlobalContext.getInstance();
        OptionPicker picker = new OptionPicker(activity, data);
        picker.setOffset(2);
        picker.setSelectedIndex(1);
        picker.setTextSize(11);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                Toast.makeText(context, option, Toast.LENGTH_SHORT).show();
            }
        });
        picker.show();

    }

    public void call(String tel) {


        Context context = GlobalContext.getInstance();

        // ACTION_CALL places the call without a dialer confirmation step and needs the CALL_PHONE
        // permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));

        // Starting an activity from a context that is not an Activity, such as the global context,
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        context.startActivity(intent);


    }

    public void sendMessage(String tel,String data) {

        Context context = GlobalContext.getInstance();

        // Opens the messaging app addressed to tel through an smsto: URI, with data prefilled
        // through the sms_body extra; nothing is sent until the user sends it.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + tel));

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("sms_body", data);
        context.startActivity(intent);

    }

    public void mailto(String mail,String title,String data) {

        Context context = GlobalContext.getInstance();
        // Only apps that handle mailto: resolve this intent; title becomes the subject and data
        // the body.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + mail));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, data);
        context.startActivity(intent);





    }

    /**
     * Opens CommonPersonSelectorActivity with the tenant id and name under the keys tenantId and
     * tenantName; that screen has to read them back under the same keys.
     */
    public void getTenant(Long tenantId,String tenantName) {

        Context context = GlobalContext.getInstance();
        Intent intent = new Intent(context,CommonPersonSelectorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tenantId",tenantId);
        intent.putExtra("tenantName",tenantName);
        context.startActivity(intent);

    }

    public String getMobilePhone() {
        TelephonyManager mTelephonyManager = (TelephonyManager)GlobalContext.getInstance().getSystemService(Context.TELEPHONY_SERVICE);

        // getLine1Number depends on the SIM and carrier and can return null or an empty string;
        // reading it needs phone-state permission.
        String mPhoneNumber = mTelephonyManager.getLine1Number();
        return  mPhoneNumber;
    }

    public Long getUnionId() {

        Context context = GlobalContext.getInstance();
        // Returns 0 when no union id is stored.
        return  SharedPreferenceUtils.getValue(context,"unionId",0L);

    }

    /**
     * Parses the union saved as JSON under "union"; if nothing parses to a Union the result is
     * empty. Otherwise the first non-null of name, nickName and account wins: for example, a null
     * name with nickName set returns the nickName, and all three null give an empty string.
     */
    public String getUnionName() {

        String  unionStr =  SharedPreferenceUtils.getValue(GlobalContext.getInstance(),"union","");
        Union union =  JSON.parseObject(unionStr,Union.class);
        String name = "";
        if(union == null) {
            return name;
        }
        if(union.getName() != null) {
            name = union.getName();
        }else if(union.getNickName() != null) {
            name = union.getNickName();
        }else if(union.getAccount() != null) {
            name = union.getAccount();
        }
        return name;
    }

    public void getBuddy(){
        Context context = GlobalContext.getInstance();
        Intent intent = new Intent(context,BuddyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public String getManufactrer() {
        // Build.MANUFACTURER is the device maker string; the next methods return the model, the
        // API level as text and the user-visible release string.
        return Build.MANUFACTURER;
    }

    public String getBuildModel() {
        return Build.MODEL;
    }

    public String getVersionSDK() {
        return Build.VERSION.SDK;
    }

    public String getVersionRelease(){
        return Build.VERSION.RELEASE;
    }

    /**
     * Maps NetworkUtil's byte code to a label: 0 gives Unknown, 1 gives WIFI, and 10, 11 and 12
     * give carrier names; any other code leaves the empty string.
     */
    public  String getNetworkOperators(Context context) {

      byte temp = NetworkUtil.getNetworkOperators(context);
      String networkOperators = "";
      if(temp == 0) {
        networkOperators = "Unknown";
      }else if(temp == 1) {
          networkOperators = "WIFI";
      } else if(temp == 10) {
          networkOperators = "中国电信";
      } else if(temp == 11) {
          networkOperators = "中国联通";
      }else if(temp == 12) {
          networkOperators = "中国移动";
      }
       return networkOperators;
    }

    public String getNetworkType(Context context) {
        return "";
    }

    /**
     * Looks up this app's own ApplicationInfo and returns its manifest label cast to String.
     */
    public String getApplicationName(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        String applicationName =
                (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    /**
     * Returns the versionName of this app's own package, or "Unknown" if the lookup throws
     * NameNotFoundException.
     */
    public String getApplicationVersionName (Context context) {
        String versionName = "Unknown";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * Opens the ShareSDK one-key share dialog with SSO turned off during authorization. titleUrl
     * serves as the title link, the shared URL and the site URL; content serves as both text and
     * comment, and title as the site name; imageUrl gives the picture.
     */
    public void share(String title,String titleUrl,String content,String imageUrl) {
        Context context = GlobalContext.getInstance();

        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        oks.setTitle(title);
        oks.setTitleUrl(titleUrl);
        oks.setText(content);
        oks.setImageUrl(imageUrl);

        oks.setUrl(titleUrl);
        oks.setComment(content);
        oks.setSite(title);
        oks.setSiteUrl(titleUrl);
        // 启动分享GUI
        oks.show(context);

    }
}
