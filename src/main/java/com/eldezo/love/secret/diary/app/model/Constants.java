/*
 * Shared constant values: a seven-colour palette, string keys, language codes, date patterns, a
 * permission request code and the intent extras of the lock screens. Only the palette is read in
 * the shown code, by Utility.getColor; the other values are plain strings and numbers for callers
 * to pass as keys or patterns.
 */
package com.eldezo.love.secret.diary.app.model;

public class Constants {

    /**
     * Indexed by weekday in Utility.getColor, from Sunday at 0 to Saturday at 6; for example, a
     * Monday date gets "#9D1CB2". Keep seven entries in that order, or getColor returns the wrong
     * colour or indexes past the end.
     */
    public static String[] colors = {"#7A5547", "#9D1CB2", "#B8E44F", "#EC673A", "#009788", "#29B6E1", "#45A22F"};
    /**
     * Each key's value is its own name (except vfirstName, whose value is "vFirstName"), so a key
     * can be renamed in code only if its value stays the same for readers of existing data.
     */
    public static final String vCompany_Name = "vCompany_Name";
    public static final String vEmailMobile = "vEmailMobile";
    public static final String vfirstName = "vFirstName";
    public static final String vLastName = "vLastName";
    public static final String vEmail = "vEmail";
    public static final String vMobile_Number = "vMobile_Number";
    public static final String vInsurance_Cover = "vInsurance_Cover";
    public static final String vAddress = "vAddress";
    public static final String vPassword = "vPassword";
    public static final String eLoginType = "eLoginType";
    public static final String vDeviceToken = "vDeviceToken";
    public static final String vLatitude = "vLatitude";
    public static final String vLongitude = "vLongitude";
    public static final String vCountryCode = "vCountryCode";
    public static final String vDeviceID = "vDeviceID";
    public static final String vProfileType = "vProfileType";
    public static final String vCar_Number = "vCar_Number";
    public static final String vCar_Company = "vCar_Company";
    public static final String vCar_Expired_Date = "vCar_Expired_Date";
    public static final String eMain_Vehicle = "eMain_Vehicle";
    public static final String vLic_Name = "vLic_Name";
    public static final String vLic_Number = "vLic_Number";
    public static final String vInsurance_Image = "vInsurance_Image";
    public static final String vCarMakerID = "vCarMakerID";
    public static final String iVehicleID = "iVehicleID";
    public static final String vLoad_Weight = "vLoad_Weight";
    public static final String vVehicle_Type = "vVehicle_Type";
    public static final String vInd_Expired_Date = "vInd_Expired_Date";
    public static final String vIdNumber = "vIdNumber";
    public static final String vLic_IssuesDate = "vLic_IssuesDate";
    public static final String vIssuesDate = "vIssuesDate";
    public static final String vIns_Issues_Date = "vIns_Issues_Date";
    public static final String vLic_ExpiredDate = "vLic_ExpiredDate";
    public static final String vExpiredDate = "vExpiredDate";
    public static final String vProfileImage = "vProfileImage";
    public static final String vVehicleImage = "vVehicleImage";
    public static final String vBankNumber = "vBankNumber";
    public static final String vIdProofType = "vIdProofType";
    public static final String vRoutingNumber = "vRoutingNumber";
    public static final String vChequImage = "vChequImage";
    public static final String Ins_CompanyID = "Ins_CompanyID";
    public static final String iTripeID = "iTripeID";
    public static final String vSearch_Text = "vSearch_Text";
    public static final String vImageName = "vImageName";
    public static final String tReason = "tReason";
    public static final String Image_edit_remove_id = "Image_edit_remove_id";
    public static final String tDescription = "tDescription";

    public static final String eType = "eType";
    public static final String eRequest_Status = "eRequest_Status";
    public static final String vNotificationStatus = "vNotificationStatus";
    public static final String eOnline = "eOnline";
    public static final String iCompanyID = "iCompanyID";
    public static final String vCode = "vCode";

    public static final String DRIVER = "driver";
    /**
     * Language codes: English uses the en_US locale form, while Arabic and Urdu are bare language
     * codes.
     */
    public static final String ENGLISH = "en_US";
    public static final String ARABIC = "ar";
    public static final String URDU = "ur";

    /**
     * SERVER gives a yyyy-MM-dd day, the same form getOnlySqliteDate returns; DISPLAY reorders it
     * month first. REQUEST_DISPLAY adds the time in 12-hour form with an AM/PM marker.
     */
    public static final String DATE_FORMAT_SERVER = "yyyy-MM-dd";
    public static final String DATE_FORMAT_DISPLAY = "MM/dd/yyyy";
    public static final String DATE_FORMAT_REQUEST_DISPLAY = "MMM dd, yyyy - hh:mm a";


    /**
     * Passed with a location permission request, so the result callback can match its answer by
     * this number.
     */
    public static final int REQ_LOCATION_PERMISSION = 202;

    /**
     * Intent extras of the PIN and pattern screens: SET_LOCK true sets a new lock, else the screen
     * unlocks; FINGER asks for a PIN that a fingerprint can also unlock.
     */
    public static final String SET_LOCK = "set_lock";
    public static final String FINGER = "finger";


}
