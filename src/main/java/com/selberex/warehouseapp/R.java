package com.selberex.warehouseapp;

/**
 * Class defining resource encoding of various resources in the project
 */
public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int anim_down = 2130771980;

        public static int anim_restore = 2130771981;

        public static int filter_slide_in = 2130771998;

        public static int filter_slide_out = 2130771999;

        public static int other_slide_in = 2130772020;

        public static int other_slide_out = 2130772021;
    }

    public static final class array {
        private array() {
        }

        public static int camera_slot = 2130903040;

        public static int lnd_hours = 2130903041;

        public static int ndn_hours = 2130903042;
    }

    public static final class attr {
        private attr() {
        }

        public static int backgroundChange = 2130968653;

        public static int buttonText = 2130968735;

        public static int buttonVisibility = 2130968738;

        public static int dividerVisibility = 2130968980;

        public static int dropdown = 2130968999;

        public static int imageButtonVisibility = 2130969162;

        public static int imageCountVisibility = 2130969163;

        public static int imageSrc = 2130969167;

        public static int key = 2130969212;

        public static int keyColor = 2130969213;

        public static int label = 2130969218;

        public static int labelTextColor = 2130969221;

        public static int name = 2130969451;

        public static int nameColor = 2130969452;

        public static int spinnerVisibility = 2130969610;

        public static int startTime = 2130969632;

        public static int startTimeValidation = 2130969633;

        public static int stopTime = 2130969646;

        public static int stopTimeVisibility = 2130969647;

        public static int switchVisibility = 2130969670;

        public static int textSizeLabel = 2130969765;

        public static int textSizeValue = 2130969766;

        public static int textStyle = 2130969768;

        public static int value = 2130969854;

        public static int valueColor = 2130969855;

        public static int valueTextColor = 2130969856;

        public static int valueTextVisibility = 2130969857;
    }

    public static final class color {
        private color() {
        }

        public static int actionBarColor = 2131099675;

        public static int backgroundColor = 2131099678;

        public static int black = 2131099683;

        public static int blue = 2131099684;

        public static int btnColorHover = 2131099691;

        public static int btn_hover = 2131099692;

        public static int buttonNormalBgColor = 2131099693;

        public static int buttonSelectedBgColor = 2131099694;

        public static int check_cooler_color = 2131099703;

        public static int coke_black = 2131099704;

        public static int coke_cool7_gray = 2131099705;

        public static int coke_dark_gray = 2131099706;

        public static int coke_light_gray = 2131099707;

        public static int coke_platinum_gray = 2131099708;

        public static int coke_red = 2131099709;

        public static int coke_white = 2131099710;

        public static int colorAccent = 2131099711;

        public static int colorHover = 2131099712;

        public static int colorPrimary = 2131099713;

        public static int colorPrimaryDark = 2131099714;

        public static int colorValueText = 2131099716;

        public static int darkGray = 2131099728;

        public static int dark_blue = 2131099729;

        public static int dimwhite = 2131099772;

        public static int dividerColor = 2131099773;

        public static int drawable_leftshape = 2131099774;

        public static int drawable_rightshape = 2131099775;

        public static int featureTitleColor = 2131099778;

        public static int gray = 2131099790;

        public static int gray_300 = 2131099791;

        public static int gray_500 = 2131099792;

        public static int green = 2131099793;

        public static int headerBackgroundColor = 2131099795;

        public static int headerTextColor = 2131099796;

        public static int ic_launcher1_background = 2131099800;

        public static int ic_launcher_background = 2131099801;

        public static int lightOrange = 2131099802;

        public static int light_white_background = 2131099803;

        public static int light_white_background_demo = 2131099804;

        public static int list_row_end_color = 2131099805;

        public static int list_row_hover_end_color = 2131099806;

        public static int list_row_hover_start_color = 2131099807;

        public static int list_row_start_color = 2131099808;

        public static int list_selector_color = 2131099809;

        public static int orange = 2131100465;

        public static int pink = 2131100466;

        public static int purple_500 = 2131100476;

        public static int qc_error_color = 2131100478;

        public static int qc_success_color = 2131100479;

        public static int red = 2131100480;

        public static int red_500 = 2131100481;

        public static int status_bar_color = 2131100490;

        public static int textColor = 2131100499;

        public static int textcolor = 2131100502;

        public static int textvaluecolor = 2131100503;

        public static int white = 2131100506;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int activity_guide_line_horizontal_margin = 2131165265;

        public static int activity_guide_line_horizontal_margin_32 = 2131165266;

        public static int activity_horizontal_margin = 2131165267;

        public static int activity_vertical_margin = 2131165268;

        public static int activity_vertical_margin_bottom = 2131165269;

        public static int activity_vertical_margin_top = 2131165270;

        public static int dim_2 = 2131165333;

        public static int fab_margin = 2131165341;

        public static int feature_horizontal_margin = 2131165345;

        public static int feature_section_padding = 2131165346;

        public static int feature_vertical_margin_top = 2131165347;

        public static int item_sub_title = 2131165355;

        public static int size_1 = 2131165996;

        public static int size_10 = 2131165997;

        public static int size_11 = 2131165999;

        public static int size_12 = 2131166000;

        public static int size_14 = 2131166002;

        public static int size_15 = 2131166005;

        public static int size_16 = 2131166008;

        public static int size_18 = 2131166011;

        public static int size_2 = 2131166013;

        public static int size_20 = 2131166014;

        public static int size_200 = 2131166015;

        public static int size_25 = 2131166020;

        public static int size_3 = 2131166025;

        public static int size_30 = 2131166026;

        public static int size_32 = 2131166028;

        public static int size_35 = 2131166030;

        public static int size_36 = 2131166031;

        public static int size_4 = 2131166035;

        public static int size_41 = 2131166038;

        public static int size_5 = 2131166041;

        public static int size_50 = 2131166042;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int battery_low = 2131230845;

        public static int battery_medium = 2131230846;

        public static int battery_poor = 2131230847;

        public static int bg_button_selector = 2131230850;

        public static int bg_corner_radius = 2131230851;

        public static int bg_header_textview_selector = 2131230852;

        public static int bg_textview_selector = 2131230853;

        public static int bluetooth_list_row_bg = 2131230854;

        public static int bluetooth_list_row_bg_hover = 2131230855;

        public static int bluetooth_list_row_selector = 2131230856;

        public static int button = 2131230865;

        public static int button_n = 2131230866;

        public static int button_p = 2131230867;

        public static int buy_bg_selector = 2131230868;

        public static int choose_action_background = 2131230869;

        public static int delete = 2131230889;

        public static int divider = 2131230895;

        public static int download = 2131230896;

        public static int evaporator = 2131230898;

        public static int full_battery = 2131230899;

        public static int heater = 2131230902;

        public static int ic_alarm = 2131230905;

        public static int ic_announcement_black_24dp = 2131230906;

        public static int ic_arrow_down = 2131230908;

        public static int ic_arrow_drop_down_black_24dp = 2131230909;

        public static int ic_arrow_up = 2131230910;

        public static int ic_barcode = 2131230911;

        public static int ic_baseline_add_24 = 2131230912;

        public static int ic_baseline_done_24 = 2131230913;

        public static int ic_baseline_keyboard_arrow_down_24 = 2131230914;

        public static int ic_baseline_remove_24 = 2131230915;

        public static int ic_baseline_sort_24 = 2131230916;

        public static int ic_ble_connect = 2131230917;

        public static int ic_ble_disconnect = 2131230918;

        public static int ic_bluetooth_accept = 2131230919;

        public static int ic_bluetooth_cancel = 2131230920;

        public static int ic_bluetooth_connected_black_24dp = 2131230921;

        public static int ic_bluetooth_disabled_black_24dp = 2131230924;

        public static int ic_cancel_black_24dp = 2131230931;

        public static int ic_cancel_red_24dp = 2131230932;

        public static int ic_cloud = 2131230935;

        public static int ic_collapse = 2131230938;

        public static int ic_collepse_arrow = 2131230939;

        public static int ic_compressor = 2131230940;

        public static int ic_connect = 2131230941;

        public static int ic_controller = 2131230942;

        public static int ic_days = 2131230944;

        public static int ic_disconnect = 2131230945;

        public static int ic_door_close = 2131230947;

        public static int ic_door_open = 2131230948;

        public static int ic_dot_24 = 2131230949;

        public static int ic_emd_parameter = 2131230950;

        public static int ic_expand = 2131230952;

        public static int ic_expanded_arrow = 2131230953;

        public static int ic_fan = 2131230954;

        public static int ic_filtered = 2131230955;

        public static int ic_image_count = 2131230957;

        public static int ic_inner_logo = 2131230958;

        public static int ic_launcher = 2131230960;

        public static int ic_light = 2131230963;

        public static int ic_location = 2131230964;

        public static int ic_lock_red_24dp = 2131230965;

        public static int ic_logo = 2131230966;

        public static int ic_menu_barcode = 2131230970;

        public static int ic_non_filter = 2131230977;

        public static int ic_ok_black_24dp = 2131230978;

        public static int ic_password_hide = 2131230979;

        public static int ic_password_show_gray = 2131230980;

        public static int ic_pending_black_24dp = 2131230981;

        public static int ic_person_black_24dp = 2131230982;

        public static int ic_power = 2131230983;

        public static int ic_purple_logo = 2131230984;

        public static int ic_qr_code_scanner = 2131230985;

        public static int ic_search_24 = 2131230986;

        public static int ic_server_lock_red_24dp = 2131230988;

        public static int ic_slot = 2131230989;

        public static int ic_time = 2131230992;

        public static int ic_time_picker = 2131230993;

        public static int ic_voltage = 2131230994;

        public static int ic_warning = 2131230995;

        public static int insigma_logo = 2131230996;

        public static int left_corner = 2131230997;

        public static int operational_status = 2131231070;

        public static int password_toggle = 2131231071;

        public static int rectangle_border_red_bg = 2131231072;

        public static int rectangle_border_red_bg_gray = 2131231073;

        public static int rectangle_border_red_bg_white = 2131231074;

        public static int regulation_temp = 2131231075;

        public static int right_corner = 2131231076;

        public static int round_corner = 2131231077;

        public static int rtc_icon = 2131231078;

        public static int splash_background = 2131231079;

        public static int temperature = 2131231080;

        public static int titlebar_bg = 2131231082;

        public static int voltage = 2131231085;
    }

    public static final class id {
        private id() {
        }

        public static int accelerometerDataLayout = 2131296271;

        public static int action_association_overview = 2131296309;

        public static int action_camera_setting_factory_default = 2131296317;

        public static int action_current_sensor_data = 2131296320;

        public static int action_db_backup = 2131296321;

        public static int action_deep_sleep = 2131296322;

        public static int action_deep_sleep_off = 2131296323;

        public static int action_delete_image = 2131296324;

        public static int action_device_data = 2131296325;

        public static int action_device_data_management = 2131296326;

        public static int action_device_data_menu = 2131296327;

        public static int action_device_management = 2131296328;

        public static int action_device_setup = 2131296329;

        public static int action_device_setup_menu = 2131296330;

        public static int action_device_smart_hub = 2131296331;

        public static int action_dfu = 2131296332;

        public static int action_download_image = 2131296334;

        public static int action_erase_all_event_data = 2131296335;

        public static int action_failure_association_info = 2131296336;

        public static int action_fetch_data = 2131296337;

        public static int action_get_ping_data = 2131296338;

        public static int action_get_power_status_of_sh = 2131296339;

        public static int action_get_sd_ver_info_data = 2131296340;

        public static int action_get_sh_different_event_index = 2131296341;

        public static int action_get_sh_image_index = 2131296342;

        public static int action_get_wifi_password = 2131296343;

        public static int action_get_wifi_ssid = 2131296344;

        public static int action_home = 2131296345;

        public static int action_image_calibration = 2131296347;

        public static int action_logout = 2131296348;

        public static int action_read_available_event = 2131296354;

        public static int action_read_calibrate_gyro = 2131296355;

        public static int action_read_image_specific_sequence = 2131296356;

        public static int action_read_oldest_n_event = 2131296357;

        public static int action_read_parameter = 2131296358;

        public static int action_reset_cam_settings = 2131296359;

        public static int action_reset_device = 2131296360;

        public static int action_reset_ping_data = 2131296361;

        public static int action_restart_device = 2131296362;

        public static int action_search = 2131296363;

        public static int action_set_wifi_password = 2131296364;

        public static int action_set_wifi_ssid = 2131296365;

        public static int action_smart_hub_menu = 2131296366;

        public static int action_smart_vision = 2131296367;

        public static int action_stm_dfu = 2131296368;

        public static int action_success_association_info = 2131296369;

        public static int action_take_image = 2131296370;

        public static int action_upload_association_data = 2131296372;

        public static int action_user_feedback = 2131296373;

        public static int action_view_last_image = 2131296374;

        public static int action_vision_management = 2131296375;

        public static int activePowerGroup = 2131296377;

        public static int activePowerLayout = 2131296378;

        public static int adrLayout = 2131296383;

        public static int advertisementOffLayout = 2131296384;

        public static int advertisementOnLayout = 2131296385;

        public static int advtFrequencyLayout = 2131296386;

        public static int advtFrequencyPowerSavingLayout = 2131296387;

        public static int alarmStatusList = 2131296388;

        public static int ambientLightGroup = 2131296394;

        public static int ambientLightLayout = 2131296395;

        public static int apnPasswordLayout = 2131296403;

        public static int apnUsernameLayout = 2131296404;

        public static int appCompatTextView = 2131296406;

        public static int apparentEnergyGroup = 2131296407;

        public static int apparentEnergyLayout = 2131296408;

        public static int apparentPowerGroup = 2131296409;

        public static int apparentPowerLayout = 2131296410;

        public static int applicationEUILayout = 2131296412;

        public static int applicationKeyLayout = 2131296413;

        public static int applicationSessionKeyLayout = 2131296414;

        public static int batteryLevelContainer = 2131296424;

        public static int batteryLevelGroup = 2131296425;

        public static int batteryLevelLayout = 2131296426;

        public static int batteryModeTimeoutLayout = 2131296427;

        public static int batteryPowerTaskHeaderLayout = 2131296428;

        public static int batteryPoweredFunctionalityLayout = 2131296429;

        public static int batteryStatusGroup = 2131296430;

        public static int bleScanIntervalLayout = 2131296434;

        public static int boxWidthOneLayout = 2131296442;

        public static int brightnessCamOneLayout = 2131296443;

        public static int brightnessCamTwoLayout = 2131296444;

        public static int brightnessIceCamOneLayout = 2131296445;

        public static int brightnessIceCamTwoLayout = 2131296446;

        public static int btnAssociation = 2131296447;

        public static int btnBackup = 2131296448;

        public static int btnCancel = 2131296449;

        public static int btnChangeFFASetting = 2131296450;

        public static int btnCheckCoolerStatus = 2131296451;

        public static int btnCivDecrease = 2131296452;

        public static int btnCivIncrease = 2131296453;

        public static int btnCiveDecrease = 2131296454;

        public static int btnCiveIncrease = 2131296455;

        public static int btnClose = 2131296456;

        public static int btnConnectDisconnect = 2131296457;

        public static int btnCovDecrease = 2131296458;

        public static int btnCovIncrease = 2131296459;

        public static int btnCoveDecrease = 2131296460;

        public static int btnCoveIncrease = 2131296461;

        public static int btnDecrease = 2131296463;

        public static int btnDefrostEndTimeDecrease = 2131296464;

        public static int btnDefrostEndTimeIncrease = 2131296465;

        public static int btnDefrostStartTimeDecrease = 2131296466;

        public static int btnDefrostStartTimeIncrease = 2131296467;

        public static int btnDialogCancel = 2131296468;

        public static int btnDialogContinue = 2131296469;

        public static int btnDialogNo = 2131296470;

        public static int btnDialogOkay = 2131296471;

        public static int btnDialogSet = 2131296472;

        public static int btnDialogYes = 2131296473;

        public static int btnDone = 2131296474;

        public static int btnDoorCloserDecrease = 2131296475;

        public static int btnDoorCloserIncrease = 2131296476;

        public static int btnEnterManually = 2131296477;

        public static int btnEnterManuallyBarcode = 2131296478;

        public static int btnFWStatus = 2131296479;

        public static int btnFailAssociationView = 2131296480;

        public static int btnFilter = 2131296481;

        public static int btnFixFaultyDevices = 2131296483;

        public static int btnGatewaySettings = 2131296484;

        public static int btnIncrease = 2131296485;

        public static int btnLogin = 2131296486;

        public static int btnNext = 2131296488;

        public static int btnOffsetDecrease = 2131296489;

        public static int btnOffsetIncrease = 2131296490;

        public static int btnPrevious = 2131296492;

        public static int btnRemoveAssociation = 2131296493;

        public static int btnResetEddystoneUrl = 2131296494;

        public static int btnSave = 2131296495;

        public static int btnSaveSettings = 2131296496;

        public static int btnScanBarcode = 2131296497;

        public static int btnScanCooler = 2131296498;

        public static int btnScanNearByDevices = 2131296499;

        public static int btnScanNewCooler = 2131296500;

        public static int btnScanTechIDOrCoolerSN = 2131296501;

        public static int btnSearch = 2131296502;

        public static int btnSet = 2131296503;

        public static int btnStart = 2131296504;

        public static int btnSubmit = 2131296505;

        public static int btnTapToDownloadData = 2131296506;

        public static int btnTestAndVerifyDevices = 2131296507;

        public static int btnViewDetails = 2131296508;

        public static int btn_Next = 2131296509;

        public static int btn_close = 2131296510;

        public static int btn_save = 2131296511;

        public static int camOneGroup = 2131296516;

        public static int camSequenceLayout = 2131296517;

        public static int camTwoGroup = 2131296518;

        public static int cameraClockCamOneLayout = 2131296519;

        public static int cameraClockCamTwoLayout = 2131296520;

        public static int cameraClockIceCamOneLayout = 2131296521;

        public static int cameraClockIceCamTwoLayout = 2131296522;

        public static int cameraClock_spinner = 2131296523;

        public static int cameraConfig = 2131296524;

        public static int cameraConfigSlot = 2131296525;

        public static int cameraHeaderView = 2131296526;

        public static int cameraOneHeaderView = 2131296527;

        public static int cameraOneView = 2131296528;

        public static int cameraQualityCamOneLayout = 2131296529;

        public static int cameraQualityCamTwoLayout = 2131296530;

        public static int cameraQualityIceCamOneLayout = 2131296531;

        public static int cameraQualityIceCamTwoLayout = 2131296532;

        public static int cameraTwoHeaderView = 2131296533;

        public static int cdlyCamOneLayout = 2131296538;

        public static int cdlyCamTwoLayout = 2131296539;

        public static int cdlyIceCamOneLayout = 2131296540;

        public static int cdlyIceCamTwoLayout = 2131296541;

        public static int cdly_spinner = 2131296542;

        public static int centerGuideline = 2131296545;

        public static int changeLanguageGroup = 2131296552;

        public static int childViewLayout = 2131296555;

        public static int chipRoleLayout = 2131296556;

        public static int chkNA = 2131296557;

        public static int chkNAParameter = 2131296558;

        public static int chooseActionGroup = 2131296559;

        public static int circularProgress = 2131296562;

        public static int commandDataTable = 2131296570;

        public static int commonStatusGroup = 2131296571;

        public static int communicationStatusGroup = 2131296572;

        public static int containerLengthOneLayout = 2131296577;

        public static int contrastCamOneLayout = 2131296582;

        public static int contrastCamTwoLayout = 2131296583;

        public static int contrastIceCamOneLayout = 2131296584;

        public static int contrastIceCamTwoLayout = 2131296585;

        public static int controllerFirmwareLayout = 2131296586;

        public static int controllerIdLayout = 2131296587;

        public static int coolerIdLayout = 2131296588;

        public static int coolerId_value = 2131296589;

        public static int coolerLockDaysLayout = 2131296591;

        public static int currentDoorOpenLayout = 2131296596;

        public static int currentEventIndexLayout = 2131296597;

        public static int currentTimeLayout = 2131296599;

        public static int dataUploadGroup = 2131296605;

        public static int date_layer = 2131296606;

        public static int daysGroup = 2131296608;

        public static int details = 2131296621;

        public static int deviceAddressLayout = 2131296622;

        public static int deviceEUILayout = 2131296623;

        public static int deviceList = 2131296624;

        public static int device_name = 2131296625;

        public static int df3Group = 2131296626;

        public static int df4Group = 2131296627;

        public static int dfuProgressBar = 2131296628;

        public static int diagnosticLayout = 2131296629;

        public static int dialogComboBox = 2131296630;

        public static int dialogComboBoxFour = 2131296631;

        public static int dialogComboBoxOne = 2131296632;

        public static int dialogComboBoxThree = 2131296633;

        public static int dialogComboBoxTwo = 2131296634;

        public static int dialogInputTitle = 2131296635;

        public static int dialogInputTitleOne = 2131296636;

        public static int dialogInputTitleTwo = 2131296637;

        public static int dialogInputValue = 2131296638;

        public static int dialogMaximumValue = 2131296639;

        public static int dialogMinimumValue = 2131296640;

        public static int dniGroup = 2131296649;

        public static int dnoGroup = 2131296650;

        public static int doorCloseAngleTwoLayout = 2131296651;

        public static int doorCloseDayView = 2131296652;

        public static int doorCloseSlotOneView = 2131296653;

        public static int doorCloseSlotThreeView = 2131296654;

        public static int doorCloseSlotTwoView = 2131296655;

        public static int doorGroup = 2131296656;

        public static int doorLayout = 2131296657;

        public static int doorOpenAngleOneLayout = 2131296658;

        public static int doorOpenAngleOneRangeLayout = 2131296659;

        public static int doorOpenAngleTwoRangeLayout = 2131296660;

        public static int doorOpenCountLayout = 2131296661;

        public static int doorOpenDayView = 2131296662;

        public static int doorOpenSlotOneView = 2131296663;

        public static int doorOpenSlotThreeView = 2131296664;

        public static int doorOpenSlotTwoView = 2131296665;

        public static int dotGroup = 2131296666;

        public static int downloadDataGroup = 2131296667;

        public static int downloadLogDetailList = 2131296668;

        public static int driveCamOneLayout = 2131296677;

        public static int driveCamTwoLayout = 2131296678;

        public static int driveIceCamOneLayout = 2131296679;

        public static int driveIceCamTwoLayout = 2131296680;

        public static int drive_spinner = 2131296681;

        public static int dropdownView = 2131296682;

        public static int eddyStoneLayout = 2131296688;

        public static int eddystoneTLMFrameLayout = 2131296689;

        public static int eddystoneTlmAdvtIntervalLayout = 2131296690;

        public static int eddystoneTlmBroadcastTxLayout = 2131296691;

        public static int eddystoneTlmEnergySavingIntervalLayout = 2131296692;

        public static int eddystoneTlmEnergySavingTxLayout = 2131296693;

        public static int eddystoneTlmLayout = 2131296694;

        public static int eddystoneTlmView = 2131296695;

        public static int eddystoneUIDFrameLayout = 2131296696;

        public static int eddystoneURLFrameLayout = 2131296697;

        public static int eddystoneUidAdvtIntervalLayout = 2131296698;

        public static int eddystoneUidBroadcastTxLayout = 2131296699;

        public static int eddystoneUidEnergySavingIntervalLayout = 2131296700;

        public static int eddystoneUidEnergySavingTxLayout = 2131296701;

        public static int eddystoneUidInstanceLayout = 2131296702;

        public static int eddystoneUidLayout = 2131296703;

        public static int eddystoneUidNamespaceLayout = 2131296704;

        public static int eddystoneUidView = 2131296705;

        public static int eddystoneUrlAdvtIntervalLayout = 2131296706;

        public static int eddystoneUrlBroadcastTxLayout = 2131296707;

        public static int eddystoneUrlEnergySavingIntervalLayout = 2131296708;

        public static int eddystoneUrlEnergySavingTxLayout = 2131296709;

        public static int eddystoneUrlLayout = 2131296710;

        public static int editText = 2131296712;

        public static int edtBTSN = 2131296715;

        public static int edtBtSn = 2131296716;

        public static int edtCoolerSN = 2131296717;

        public static int edtInputValue = 2131296718;

        public static int edtLayout = 2131296719;

        public static int edtParameterValue = 2131296720;

        public static int edtSearchSerialNumber = 2131296721;

        public static int edtSmartDeviceSN = 2131296722;

        public static int edt_BTSN = 2131296723;

        public static int edt_CoolerSN = 2131296724;

        public static int edt_SerialNumber = 2131296725;

        public static int effectsCamOneLayout = 2131296726;

        public static int effectsCamTwoLayout = 2131296727;

        public static int effectsIceCamOneLayout = 2131296728;

        public static int effectsIceCamTwoLayout = 2131296729;

        public static int enableEddystoneTlmLayout = 2131296732;

        public static int enableEddystoneUidLayout = 2131296733;

        public static int enableEddystoneUrlLayout = 2131296734;

        public static int enableIBeaconLayout = 2131296735;

        public static int enableOperationChangeLogLayout = 2131296736;

        public static int enableRelayChangeLogLayout = 2131296737;

        public static int enableTakePictureLayout = 2131296738;

        public static int enable_auto_zoom = 2131296739;

        public static int endGuideline = 2131296741;

        public static int energySavingGroup = 2131296744;

        public static int energySavingStartEndTimeLayout = 2131296745;

        public static int energyView = 2131296746;

        public static int environmentLayout = 2131296749;

        public static int etDF3 = 2131296750;

        public static int etDF4 = 2131296751;

        public static int etDNI = 2131296752;

        public static int etDNO = 2131296753;

        public static int etDOT = 2131296754;

        public static int etNNI = 2131296755;

        public static int etNNO = 2131296756;

        public static int etParameterValue = 2131296757;

        public static int etPassword = 2131296758;

        public static int etUsername = 2131296759;

        public static int eventAlarmRecyclerView = 2131296760;

        public static int eventChunkSizeLayout = 2131296761;

        public static int eventIdLayout = 2131296762;

        public static int eventRecyclerView = 2131296763;

        public static int eventTimeLayout = 2131296764;

        public static int eventTypeLayout = 2131296765;

        public static int expandableListView = 2131296768;

        public static int failLogList = 2131296771;

        public static int fcrParameterLayout = 2131296772;

        public static int fdeParameterGroup = 2131296773;

        public static int ffaParameterList = 2131296776;

        public static int firmwareLayout = 2131296781;

        public static int firmwareUpdateLayout = 2131296782;

        public static int forgot_password_layout = 2131296792;

        public static int fragment_emd_img_paramter = 2131296794;

        public static int fragment_emd_rel_parametertitle = 2131296795;

        public static int fragment_emd_top = 2131296796;

        public static int gatewayHeaderLayout = 2131296799;

        public static int gatewayMainLayout = 2131296800;

        public static int gatewaySettingGroup = 2131296801;

        public static int globalTxLayout = 2131296810;

        public static int globalTxPowerSavingLayout = 2131296811;

        public static int gprsIntervalLayout = 2131296815;

        public static int gprsNetworkSequenceGroup = 2131296818;

        public static int gprsNetworkSequenceHeader = 2131296819;

        public static int gprsRssiAndBitErrorLayout = 2131296820;

        public static int gprs_bit_error_text = 2131296821;

        public static int gprs_bit_error_textview = 2131296822;

        public static int gprs_rssi_text = 2131296823;

        public static int gprs_rssi_textview = 2131296824;

        public static int groupMinMax = 2131296827;

        public static int guidelineBottom = 2131296831;

        public static int guidelineCenter = 2131296832;

        public static int guidelineCenter1 = 2131296833;

        public static int guidelineEnd = 2131296834;

        public static int guidelineEnd1 = 2131296835;

        public static int guidelineEndForEnergySaving = 2131296836;

        public static int guidelineFFAEnd = 2131296837;

        public static int guidelineHorizontal = 2131296838;

        public static int guidelineMiddle = 2131296840;

        public static int guidelineMiddle1 = 2131296841;

        public static int guidelineStart = 2131296842;

        public static int guidelineStart1 = 2131296843;

        public static int guidelineTop = 2131296844;

        public static int guidelineVertical = 2131296845;

        public static int headerLayout = 2131296846;

        public static int headerView = 2131296847;

        public static int heartBeatLayout = 2131296849;

        public static int horizontalLine1 = 2131296855;

        public static int horizontalLine2 = 2131296856;

        public static int horizontalLine3 = 2131296857;

        public static int horizontalLine4 = 2131296858;

        public static int hourMinuteLayout = 2131296860;

        public static int humidityGroup = 2131296861;

        public static int humidityLayout = 2131296862;

        public static int iBeaconAdvtIntervalLayout = 2131296863;

        public static int iBeaconBroadcastTxLayout = 2131296864;

        public static int iBeaconEddystoneMainLayout = 2131296865;

        public static int iBeaconEnergySavingIntervalLayout = 2131296866;

        public static int iBeaconEnergySavingTxLayout = 2131296867;

        public static int iBeaconFrameLayout = 2131296868;

        public static int iBeaconLayout = 2131296869;

        public static int iBeaconMajorLayout = 2131296870;

        public static int iBeaconMinorLayout = 2131296871;

        public static int iBeaconRSSILayout = 2131296872;

        public static int iBeaconUUIDLayout = 2131296873;

        public static int iBeaconView = 2131296874;

        public static int iceCamAonImageCaptureCountLayout = 2131296875;

        public static int iceCamAonImageCaptureEnableOption = 2131296876;

        public static int iceCamAonImageCaptureIntervalLayout = 2131296877;

        public static int iceCamICEOHeader = 2131296878;

        public static int iceoIceCamAon = 2131296879;

        public static int iceoLayout = 2131296880;

        public static int iconAlarm = 2131296882;

        public static int iconCabinetTemp = 2131296883;

        public static int iconCompressor = 2131296884;

        public static int iconController = 2131296885;

        public static int iconFan = 2131296886;

        public static int iconGPRSStatus = 2131296887;

        public static int iconLastGPRS = 2131296888;

        public static int iconLight = 2131296889;

        public static int iconPower = 2131296890;

        public static int iconVoltage = 2131296891;

        public static int imageCaptureCountLayout = 2131296898;

        public static int imageCaptureDayTimeSlotLayout = 2131296899;

        public static int imageCaptureEnableOptionLayout = 2131296900;

        public static int imageCaptureIntervalLayout = 2131296901;

        public static int imageCaptureModeLayout = 2131296902;

        public static int imageCaptureOptionLayout = 2131296903;

        public static int imageCaptureTimeSlotLayout = 2131296904;

        public static int imageDayTimeOneLayout = 2131296905;

        public static int imageDayTimeThreeLayout = 2131296906;

        public static int imageDayTimeTwoLayout = 2131296907;

        public static int imageFileTableStatusView = 2131296908;

        public static int imageFileTableView = 2131296909;

        public static int imageLeftArrowButton = 2131296910;

        public static int imageSingleTimeCaptureOptionLayout = 2131296911;

        public static int imageSingleTimeImageEndTimeLayout = 2131296912;

        public static int imageSingleTimeImageStartTimeLayout = 2131296913;

        public static int imageTableLayout = 2131296914;

        public static int imageTimeOneLayout = 2131296915;

        public static int imageTimeThreeLayout = 2131296916;

        public static int imageTimeTwoLayout = 2131296917;

        public static int imageView = 2131296918;

        public static int image_settings = 2131296919;

        public static int imgArrow = 2131296924;

        public static int imgBatteryLevel = 2131296925;

        public static int imgBatteryModeTimeout = 2131296926;

        public static int imgBleStatus = 2131296927;

        public static int imgButton = 2131296928;

        public static int imgCalibrateGyro = 2131296929;

        public static int imgConfigureBatteryTaskInterval = 2131296948;

        public static int imgConfigureEddystoneTLMBroadcast = 2131296949;

        public static int imgConfigureEddystoneUID = 2131296950;

        public static int imgConfigureEddystoneUIDBroadcast = 2131296951;

        public static int imgConfigureEddystoneURL = 2131296952;

        public static int imgConfigureEddystoneURLBroadcast = 2131296953;

        public static int imgConfigureIBeaconBroadcast = 2131296954;

        public static int imgConfigureIBeaconMajorMinor = 2131296955;

        public static int imgConfigureIBeaconUUID = 2131296956;

        public static int imgConfigureMainTaskInterval = 2131296957;

        public static int imgDFU = 2131296958;

        public static int imgDay = 2131296959;

        public static int imgDoorClose = 2131296980;

        public static int imgDoorOpen = 2131296981;

        public static int imgEnableIBeaconEddystoneFrame = 2131296985;

        public static int imgExpand = 2131296986;

        public static int imgExpandCollapse = 2131296987;

        public static int imgImageCount = 2131296999;

        public static int imgLogo = 2131297000;

        public static int imgSaveAssociationStatus = 2131297004;

        public static int imgSaveCoolerSN = 2131297005;

        public static int imgScanBarcode = 2131297006;

        public static int imgSetAdvertisementOFF = 2131297007;

        public static int imgSetAdvertisementOff = 2131297008;

        public static int imgSetAdvertisementOn = 2131297009;

        public static int imgSetRTC = 2131297010;

        public static int imgSlot = 2131297011;

        public static int imgStartTime = 2131297012;

        public static int imgStartTimePicker = 2131297013;

        public static int imgStopTimePicker = 2131297015;

        public static int imgUpdateAdvertisementFrequency = 2131297019;

        public static int imgUpdateGlobalTXPower = 2131297021;

        public static int imgUpdateHeartbeatInteral = 2131297022;

        public static int imgUpdateHeartbeatInterval = 2131297023;

        public static int img_ble_status = 2131297026;

        public static int img_saveCoolerSN = 2131297027;

        public static int innerConstraint = 2131297032;

        public static int input10_title = 2131297033;

        public static int input8_title = 2131297034;

        public static int input9_title = 2131297035;

        public static int input_value_sh_apn = 2131297036;

        public static int itemDeviceStatus = 2131297040;

        public static int key = 2131297044;

        public static int l0Group = 2131297045;

        public static int lastEventIndexLayout = 2131297047;

        public static int layoutCIE = 2131297049;

        public static int layoutCIN = 2131297050;

        public static int layoutCOE = 2131297051;

        public static int layoutCON = 2131297052;

        public static int layoutDBC = 2131297053;

        public static int layoutDEP = 2131297054;

        public static int layoutDET = 2131297055;

        public static int layoutDRC = 2131297056;

        public static int layoutDRO = 2131297057;

        public static int layoutDSP = 2131297058;

        public static int layoutDST = 2131297059;

        public static int layoutDTT = 2131297060;

        public static int layoutEPD = 2131297061;

        public static int layoutESA = 2131297062;

        public static int layoutESN = 2131297063;

        public static int layoutMDD = 2131297064;

        public static int layoutNRN = 2131297065;

        public static int layoutOffset = 2131297066;

        public static int layoutRL2OfTmCmpOf = 2131297067;

        public static int layoutRL2OfTmCmpOn = 2131297068;

        public static int layoutRL2OfTmDef = 2131297069;

        public static int layoutRL2OnTmCmpOf = 2131297070;

        public static int layoutRL2OnTmCmpOn = 2131297071;

        public static int layoutRL2OnTmDef = 2131297072;

        public static int layoutRL2OpCmpOf = 2131297073;

        public static int layoutRL2OpCmpOn = 2131297074;

        public static int layoutRL2OpDef = 2131297075;

        public static int layoutRL3OfTmCmpOf = 2131297076;

        public static int layoutRL3OfTmCmpOn = 2131297077;

        public static int layoutRL3OfTmDef = 2131297078;

        public static int layoutRL3OnTmCmpOf = 2131297079;

        public static int layoutRL3OnTmCmpOn = 2131297080;

        public static int layoutRL3OnTmDef = 2131297081;

        public static int layoutRL3OpCmpOf = 2131297082;

        public static int layoutRL3OpCmpOn = 2131297083;

        public static int layoutRL3OpDef = 2131297084;

        public static int layoutResponse = 2131297085;

        public static int layoutStatus = 2131297086;

        public static int layoutUploadDateTime = 2131297087;

        public static int lightModeCamOneLayout = 2131297092;

        public static int lightModeCamTwoLayout = 2131297093;

        public static int lightModeIceCamOneLayout = 2131297094;

        public static int lightModeIceCamTwoLayout = 2131297095;

        public static int lineView = 2131297098;

        public static int listChildDataLayout = 2131297100;

        public static int llayScanBarcode = 2131297103;

        public static int llay_childview = 2131297104;

        public static int loraConfigurationMainLayout = 2131297106;

        public static int loraConfigurationView = 2131297107;

        public static int loraPacketSendingIntervalLayout = 2131297108;

        public static int macAddressLayout = 2131297111;

        public static int mainPowerTaskHeaderLayout = 2131297112;

        public static int main_img = 2131297113;

        public static int menuChangePassword = 2131297140;

        public static int menuDBBackUp = 2131297141;

        public static int menuDownloadLog = 2131297142;

        public static int menuEnableDisableLogging = 2131297143;

        public static int menuHome = 2131297144;

        public static int menuLogout = 2131297145;

        public static int menuRemoveAssociationLog = 2131297146;

        public static int menuUploadOfflineData = 2131297147;

        public static int menuUserFeedback = 2131297148;

        public static int messageTypeLayout = 2131297150;

        public static int minMaxLayout = 2131297153;

        public static int motionStopEventIntervalLayout = 2131297161;

        public static int movementGLayout = 2131297165;

        public static int movementTimeLayout = 2131297166;

        public static int multiDoorLayout = 2131297190;

        public static int networkIdLayout = 2131297201;

        public static int networkPriorityOneLayout = 2131297202;

        public static int networkPriorityThreeLayout = 2131297203;

        public static int networkPriorityTwoLayout = 2131297204;

        public static int networkSessionKeyLayout = 2131297205;

        public static int newParameterGroup = 2131297209;

        public static int nniGroup = 2131297210;

        public static int nnoGroup = 2131297211;

        public static int noLongerAssociatedGroup = 2131297212;

        public static int nodeActivationLayout = 2131297215;

        public static int parameterGroup = 2131297246;

        public static int parameterName = 2131297247;

        public static int pingClearTimeLayout = 2131297258;

        public static int pirCountLayout = 2131297259;

        public static int powerSavingModeGroup = 2131297265;

        public static int powerSavingModeLayout = 2131297266;

        public static int powerSavingModeView = 2131297267;

        public static int progress = 2131297269;

        public static int progressBar = 2131297270;

        public static int progressText = 2131297272;

        public static int radioButtonFactoryWarehouse = 2131297276;

        public static int radioButtonOutlet = 2131297277;

        public static int radioButtonPencilVision = 2131297278;

        public static int radioButtonSingleCamVision = 2131297279;

        public static int radioButtonSmartTag = 2131297280;

        public static int radioButtonSmartTagAon = 2131297281;

        public static int radioButtonSollatekFDEx2 = 2131297282;

        public static int radioButtonSollatekFDEx2V2 = 2131297283;

        public static int radioButtonSollatekFDEx3 = 2131297284;

        public static int radioButtonSollatekFFM2BB = 2131297285;

        public static int radioButtonSollatekFFMB = 2131297286;

        public static int radioButtonSollatekFFX = 2131297287;

        public static int radioButtonSollatekFFXY = 2131297288;

        public static int radioButtonSollatekGBR1 = 2131297289;

        public static int radioButtonSollatekGMC43 = 2131297290;

        public static int radioButtonSollatekGMC5 = 2131297291;

        public static int radioButtonTrackAON4G = 2131297292;

        public static int rdByEnergySavingLogic = 2131297294;

        public static int rdBrivotec = 2131297295;

        public static int rdCoolerSN = 2131297296;

        public static int rdDisable = 2131297297;

        public static int rdEnable = 2131297298;

        public static int rdInsigma = 2131297299;

        public static int rdTechnicalId = 2131297300;

        public static int rdWellington = 2131297301;

        public static int reactiveEnergyGroup = 2131297302;

        public static int reactiveEnergyLayout = 2131297303;

        public static int reactivePowerGroup = 2131297304;

        public static int reactivePowerLayout = 2131297305;

        public static int referenceRSSILayout = 2131297307;

        public static int removeAssociationLogDetailList = 2131297308;

        public static int rgCoolerOrTechnicalIdSelection = 2131297311;

        public static int rgEnableDisable = 2131297312;

        public static int rgSmartDeviceType = 2131297313;

        public static int rootDialogLayout = 2131297318;

        public static int rootLayout = 2131297319;

        public static int root_layout = 2131297320;

        public static int rvSummaryDetails = 2131297327;

        public static int saturationCamOneLayout = 2131297328;

        public static int saturationCamTwoLayout = 2131297329;

        public static int saturationIceCamOneLayout = 2131297330;

        public static int saturationIceCamTwoLayout = 2131297331;

        public static int saveCoolerSNLayout = 2131297332;

        public static int scanIntervalLayout = 2131297337;

        public static int scanOnTimeIntervalLayout = 2131297338;

        public static int scanOnTimeMainLayout = 2131297339;

        public static int scanSmartDeviceGroup = 2131297340;

        public static int scanStartTimeFourLayout = 2131297341;

        public static int scanStartTimeFourView = 2131297342;

        public static int scanStartTimeOneLayout = 2131297343;

        public static int scanStartTimeOneView = 2131297344;

        public static int scanStartTimeThreeLayout = 2131297345;

        public static int scanStartTimeThreeView = 2131297346;

        public static int scanStartTimeTwoLayout = 2131297347;

        public static int scanStartTimeTwoView = 2131297348;

        public static int scanWindowLayout = 2131297349;

        public static int scrollView = 2131297354;

        public static int sensorReadTimeLayout = 2131297369;

        public static int serialView = 2131297370;

        public static int shAPNLayout = 2131297371;

        public static int shConfigurationHeaderLayout = 2131297372;

        public static int shURLLayout = 2131297373;

        public static int sh_apn_row = 2131297374;

        public static int shadowView = 2131297375;

        public static int shutterSpeedCamOneLayout = 2131297382;

        public static int shutterSpeedCamTwoLayout = 2131297383;

        public static int shutterSpeedIceCamOneLayout = 2131297384;

        public static int shutterSpeedIceCamTwoLayout = 2131297385;

        public static int socialDistanceLayout = 2131297396;

        public static int socialDistancingMainLayout = 2131297397;

        public static int socialDistancingView = 2131297398;

        public static int sollatekEmdRootLayout = 2131297399;

        public static int spBrightness = 2131297401;

        public static int spCameraQuality = 2131297402;

        public static int spContrast = 2131297403;

        public static int spData = 2131297404;

        public static int spEffect = 2131297405;

        public static int spHours = 2131297406;

        public static int spLightMode = 2131297407;

        public static int spMinutes = 2131297408;

        public static int spSaturation = 2131297409;

        public static int spShutterSpeed = 2131297410;

        public static int spinner = 2131297413;

        public static int spinnerTarget = 2131297414;

        public static int splashLogo = 2131297415;

        public static int standByLayout = 2131297425;

        public static int startGuideline = 2131297428;

        public static int stmFirmwareLayout = 2131297437;

        public static int subTitle = 2131297440;

        public static int swipeToRefreshLayout = 2131297444;

        public static int switchAllLayout = 2131297445;

        public static int switchFridayLayout = 2131297446;

        public static int switchL0 = 2131297447;

        public static int switchMondayLayout = 2131297448;

        public static int switchSaturdayLayout = 2131297449;

        public static int switchSlot = 2131297450;

        public static int switchStandby = 2131297451;

        public static int switchSundayLayout = 2131297452;

        public static int switchThursdayLayout = 2131297453;

        public static int switchTuesdayLayout = 2131297454;

        public static int switchWednesdayLayout = 2131297455;

        public static int tabDayAndTimeLayout = 2131297456;

        public static int tabDoorOpenLayout = 2131297457;

        public static int tabIceCamAonImageSlotModeLayout = 2131297458;

        public static int tabIceCamAonIntervalLayout = 2131297459;

        public static int tabIntervalLayout = 2131297460;

        public static int tabLayout = 2131297461;

        public static int tabSingleTimeLayout = 2131297463;

        public static int tabTimeLayout = 2131297464;

        public static int temperatureGroup = 2131297478;

        public static int temperatureLayout = 2131297479;

        public static int textPasswordLayout = 2131297483;

        public static int text_label = 2131297492;

        public static int text_value = 2131297493;

        public static int textmsg = 2131297500;

        public static int thresholdLayout = 2131297501;

        public static int thresholdView = 2131297502;

        public static int title = 2131297504;

        public static int toolBarLayout = 2131297509;

        public static int toolbar = 2131297510;

        public static int toolbarLayout = 2131297511;

        public static int triggerDeltaLayout = 2131297525;

        public static int txtAPNLabel = 2131297527;

        public static int txtAPNValue = 2131297528;

        public static int txtAacaddress = 2131297529;

        public static int txtActivePowerLabel = 2131297530;

        public static int txtActivePowerValue = 2131297531;

        public static int txtAdvtFrequencyLabel = 2131297532;

        public static int txtAdvtOffLabel = 2131297534;

        public static int txtAdvtOnLabel = 2131297535;

        public static int txtAlarmStatus = 2131297536;

        public static int txtAlarmStatusLabel = 2131297537;

        public static int txtAlarmTitle = 2131297538;

        public static int txtAmbientLightLabel = 2131297539;

        public static int txtAmbientLightValue = 2131297540;

        public static int txtAppVersion = 2131297543;

        public static int txtApparentEnergyLabel = 2131297544;

        public static int txtApparentEnergyValue = 2131297545;

        public static int txtApparentPowerLabel = 2131297546;

        public static int txtApparentPowerValue = 2131297547;

        public static int txtAssociationUploadFailedCount = 2131297548;

        public static int txtAssociationUploadSuccessCount = 2131297549;

        public static int txtAssociationUploadWarning = 2131297550;

        public static int txtBTSN = 2131297551;

        public static int txtBTSNLabel = 2131297552;

        public static int txtBack = 2131297553;

        public static int txtBatteryCount = 2131297554;

        public static int txtBatteryCountLabel = 2131297555;

        public static int txtBatteryLevel = 2131297556;

        public static int txtBatteryLevelLabel = 2131297557;

        public static int txtBatteryLevelValue = 2131297558;

        public static int txtBatteryModeTimeOutLabel = 2131297559;

        public static int txtBatteryStatus = 2131297560;

        public static int txtBatteryStatusLabel = 2131297561;

        public static int txtBatteryVoltage = 2131297562;

        public static int txtBatteryVoltageLabel = 2131297563;

        public static int txtBlankStatus = 2131297564;

        public static int txtBrightness = 2131297565;

        public static int txtBtSnLabel = 2131297566;

        public static int txtCIEKey = 2131297567;

        public static int txtCINKey = 2131297568;

        public static int txtCOEKey = 2131297569;

        public static int txtCONKey = 2131297570;

        public static int txtCabinetTemp = 2131297571;

        public static int txtCabinetTempLabel = 2131297572;

        public static int txtCalibrateGyroLabel = 2131297573;

        public static int txtCameraQuality = 2131297574;

        public static int txtCancel = 2131297575;

        public static int txtChangeLanguage = 2131297576;

        public static int txtChangeLanguageLabel = 2131297577;

        public static int txtChangeParameterLabel = 2131297578;

        public static int txtChooseAction = 2131297579;

        public static int txtChooseActionLabel = 2131297580;

        public static int txtChooseWhatToScan = 2131297581;

        public static int txtCinLabel = 2131297582;

        public static int txtCivValue = 2131297583;

        public static int txtCiveLabel = 2131297584;

        public static int txtCiveValue = 2131297585;

        public static int txtCloseDialog = 2131297586;

        public static int txtCommStatus = 2131297605;

        public static int txtCommStatusLabel = 2131297606;

        public static int txtCommandTitle = 2131297607;

        public static int txtCommunicationStatus = 2131297608;

        public static int txtCompressor = 2131297609;

        public static int txtCompressorLabel = 2131297610;

        public static int txtConLabel = 2131297611;

        public static int txtConfigureBatteryTasIntervalLabel = 2131297612;

        public static int txtConfigureBatteryTaskIntervalLabel = 2131297613;

        public static int txtConfigureMainTasIntervalLabel = 2131297614;

        public static int txtConfigureMainTaskIntervalLabel = 2131297615;

        public static int txtContrast = 2131297616;

        public static int txtController = 2131297617;

        public static int txtControllerFWLabel = 2131297618;

        public static int txtControllerLabel = 2131297619;

        public static int txtControllerSNLabel = 2131297620;

        public static int txtControllerValue = 2131297621;

        public static int txtCoolerIdLabel = 2131297622;

        public static int txtCoolerIdValue = 2131297623;

        public static int txtCoolerSN = 2131297624;

        public static int txtCoolerSNLabel = 2131297625;

        public static int txtCoolerSNValue = 2131297626;

        public static int txtCovValue = 2131297628;

        public static int txtCoveLabel = 2131297629;

        public static int txtCoveValue = 2131297630;

        public static int txtCurrentFailToUploadAssociationDeviceCount = 2131297631;

        public static int txtCurrentProcess = 2131297632;

        public static int txtCurrentStatus = 2131297633;

        public static int txtCurrentUploadedAssociatedDeviceCount = 2131297634;

        public static int txtDETKey = 2131297635;

        public static int txtDF3Label = 2131297636;

        public static int txtDF4Label = 2131297637;

        public static int txtDNILabel = 2131297638;

        public static int txtDNOLabel = 2131297639;

        public static int txtDOTLabel = 2131297640;

        public static int txtDRCKey = 2131297641;

        public static int txtDSTKey = 2131297642;

        public static int txtDataBeingDownloaded = 2131297643;

        public static int txtDataDownloadProgress = 2131297644;

        public static int txtDataDownloadStatus = 2131297645;

        public static int txtDataUploadInProgress = 2131297646;

        public static int txtDataUploadMacAddress = 2131297647;

        public static int txtDataUploadProgress = 2131297648;

        public static int txtDeepSleepStatus = 2131297649;

        public static int txtDefrostEndTimeLabel = 2131297651;

        public static int txtDefrostEndTimeValue = 2131297652;

        public static int txtDefrostStartTimeLabel = 2131297653;

        public static int txtDefrostStartTimeValue = 2131297654;

        public static int txtDeleteAllImagesLabel = 2131297655;

        public static int txtDetails = 2131297656;

        public static int txtDeviceAddress = 2131297657;

        public static int txtDeviceFWVersion = 2131297664;

        public static int txtDeviceLastUpdate = 2131297672;

        public static int txtDeviceLastUpdateLabel = 2131297673;

        public static int txtDeviceMacAddress = 2131297674;

        public static int txtDeviceName = 2131297676;

        public static int txtDeviceParameterLabel = 2131297677;

        public static int txtDeviceRssi = 2131297678;

        public static int txtDeviceRssiRange = 2131297679;

        public static int txtDeviceRssiRangeLabel = 2131297680;

        public static int txtDeviceSelectionLabel = 2131297681;

        public static int txtDeviceSerialLabel = 2131297682;

        public static int txtDeviceSerialNumberValue = 2131297683;

        public static int txtDeviceSerialValue = 2131297684;

        public static int txtDeviceStatus = 2131297685;

        public static int txtDeviceStatusLabel = 2131297686;

        public static int txtDeviceTypeLabel = 2131297688;

        public static int txtDeviceTypeValue = 2131297689;

        public static int txtDialogMessage = 2131297693;

        public static int txtDialogTitle = 2131297694;

        public static int txtDisableEnergySaving = 2131297695;

        public static int txtDisableScanStartTimeFourSaving = 2131297697;

        public static int txtDisableScanStartTimeOneSaving = 2131297698;

        public static int txtDisableScanStartTimeThreeSaving = 2131297699;

        public static int txtDisableScanStartTimeTwoSaving = 2131297700;

        public static int txtDistanceInMM = 2131297701;

        public static int txtDistanceInMMLabel = 2131297702;

        public static int txtDoorCloseDays = 2131297703;

        public static int txtDoorCloserLabel = 2131297704;

        public static int txtDoorCloserValue = 2131297705;

        public static int txtDoorLabel = 2131297706;

        public static int txtDoorOneStatus = 2131297707;

        public static int txtDoorOneTimeout = 2131297708;

        public static int txtDoorStatus = 2131297709;

        public static int txtDoorStatusLabel = 2131297710;

        public static int txtDoorThreeStatus = 2131297712;

        public static int txtDoorThreeTimeout = 2131297713;

        public static int txtDoorTwoStatus = 2131297714;

        public static int txtDoorTwoTimeout = 2131297715;

        public static int txtDoorValue = 2131297716;

        public static int txtDownloadedDeviceDataCount = 2131297717;

        public static int txtEddyStoneInstance = 2131297718;

        public static int txtEddyStoneInstanceLabel = 2131297719;

        public static int txtEddyStoneLayoutLabel = 2131297720;

        public static int txtEddyStoneNameSpace = 2131297721;

        public static int txtEddyStoneNameSpaceLabel = 2131297722;

        public static int txtEddystoneTLMBroadcastLabel = 2131297723;

        public static int txtEddystoneTlmLabel = 2131297724;

        public static int txtEddystoneUIDBroadcastLabel = 2131297725;

        public static int txtEddystoneUIDLabel = 2131297726;

        public static int txtEddystoneURLBroadcastLabel = 2131297727;

        public static int txtEddystoneURLLabel = 2131297728;

        public static int txtEddystoneUidLabel = 2131297730;

        public static int txtEffect = 2131297733;

        public static int txtEmailAddress = 2131297734;

        public static int txtEmptyView = 2131297735;

        public static int txtEnergySavingLabel = 2131297736;

        public static int txtErrorValue = 2131297737;

        public static int txtEventIdLabel = 2131297738;

        public static int txtEventIdValue = 2131297739;

        public static int txtEventTimeLabel = 2131297740;

        public static int txtEventTimeValue = 2131297741;

        public static int txtEventTypeLabel = 2131297742;

        public static int txtEventTypeValue = 2131297743;

        public static int txtFFAParameterHeader = 2131297744;

        public static int txtFWStatus = 2131297745;

        public static int txtFWStatusLabel = 2131297746;

        public static int txtFWVersion = 2131297747;

        public static int txtFWVersionLabel = 2131297748;

        public static int txtFailToUploadAssociationDeviceCount = 2131297749;

        public static int txtFanStatus = 2131297750;

        public static int txtFanStatusLabel = 2131297751;

        public static int txtFirmware = 2131297752;

        public static int txtFirmwareUpdateLabel = 2131297754;

        public static int txtFirmwareVersion = 2131297755;

        public static int txtForgotPassword = 2131297756;

        public static int txtFrameLabel = 2131297757;

        public static int txtGPRSActivity = 2131297758;

        public static int txtGPRSActivityLabel = 2131297759;

        public static int txtGPRSStatus = 2131297762;

        public static int txtGPRSStatusLabel = 2131297763;

        public static int txtGatewayHub = 2131297764;

        public static int txtGlobalTxLabel = 2131297765;

        public static int txtGroupTitle = 2131297769;

        public static int txtHeader = 2131297770;

        public static int txtHeaderDetails = 2131297771;

        public static int txtHeaderSmartDeviceSN = 2131297772;

        public static int txtHeaderTechnicalId = 2131297773;

        public static int txtHealthEvent = 2131297774;

        public static int txtHeartBeatLabel = 2131297775;

        public static int txtHubMacAddress = 2131297776;

        public static int txtHumidityLabel = 2131297777;

        public static int txtHumidityValue = 2131297778;

        public static int txtIBeaconBroadcastLabel = 2131297779;

        public static int txtIBeaconLabel = 2131297781;

        public static int txtIBeaconMajorLabel = 2131297782;

        public static int txtIBeaconMajorMinorLabel = 2131297783;

        public static int txtIBeaconMinorLabel = 2131297784;

        public static int txtIBeaconUUIDLabel = 2131297785;

        public static int txtIbeaconDistance = 2131297786;

        public static int txtIbeaconDistanceLabel = 2131297787;

        public static int txtIbeaconMajor = 2131297788;

        public static int txtIbeaconMinor = 2131297790;

        public static int txtIbeaconSectionLabel = 2131297791;

        public static int txtIbeaconTxPower = 2131297792;

        public static int txtIbeaconUUID = 2131297793;

        public static int txtImageCaptureOptionLabel = 2131297795;

        public static int txtImageCount = 2131297796;

        public static int txtImageCountLabel = 2131297797;

        public static int txtImageDeleteLabel = 2131297798;

        public static int txtImageDownloadLabel = 2131297799;

        public static int txtImageFileTableLabel = 2131297800;

        public static int txtImageSequenceLabel = 2131297801;

        public static int txtImageSizeLabel = 2131297802;

        public static int txtImageStatusLabel = 2131297803;

        public static int txtInfoRetrievedSuccess = 2131297804;

        public static int txtInputLabel = 2131297806;

        public static int txtInputPassword = 2131297807;

        public static int txtInputUserName = 2131297808;

        public static int txtInstruction = 2131297809;

        public static int txtItem = 2131297810;

        public static int txtItemName = 2131297811;

        public static int txtItemValue = 2131297812;

        public static int txtL0Label = 2131297813;

        public static int txtLabelCoolerSN = 2131297815;

        public static int txtLabelCurrentDataCount = 2131297816;

        public static int txtLabelCurrentOfflineAssociatedDeviceCount = 2131297817;

        public static int txtLabelDoNotClose = 2131297818;

        public static int txtLabelError = 2131297819;

        public static int txtLabelLogDialogCoolerSN = 2131297820;

        public static int txtLabelLogDialogDownloadDateTime = 2131297821;

        public static int txtLabelLogDialogDownloadStatus = 2131297822;

        public static int txtLabelLogDialogMacAddress = 2131297823;

        public static int txtLabelLogDialogResponse = 2131297824;

        public static int txtLabelLogDialogSmartDeviceSN = 2131297825;

        public static int txtLabelLogDialogTechId = 2131297826;

        public static int txtLabelLogDialogUploadDateTime = 2131297827;

        public static int txtLabelOK = 2131297828;

        public static int txtLabelScanBarcode = 2131297829;

        public static int txtLabelScanBarcodeSmartDeviceSN = 2131297830;

        public static int txtLabelSmartDeviceSN = 2131297831;

        public static int txtLabelTotalCount = 2131297832;

        public static int txtLastGPRSActivity = 2131297833;

        public static int txtLastGPRSLabel = 2131297834;

        public static int txtLightMode = 2131297835;

        public static int txtLightStatus = 2131297836;

        public static int txtLightStatusLabel = 2131297837;

        public static int txtLoadDefaults = 2131297838;

        public static int txtLogDialogCoolerSN = 2131297839;

        public static int txtLogDialogDownloadDateTime = 2131297840;

        public static int txtLogDialogDownloadStatus = 2131297841;

        public static int txtLogDialogMacAddress = 2131297842;

        public static int txtLogDialogResponse = 2131297843;

        public static int txtLogDialogSmartDeviceSN = 2131297844;

        public static int txtLogDialogTechId = 2131297845;

        public static int txtLogDialogUploadDateTime = 2131297846;

        public static int txtLoginLabel = 2131297847;

        public static int txtLoginSubLabel = 2131297848;

        public static int txtLoraConfigurationLabel = 2131297849;

        public static int txtMACAddressLabel = 2131297850;

        public static int txtMacAddress = 2131297851;

        public static int txtMacAddressLabel = 2131297852;

        public static int txtMacAddressValue = 2131297853;

        public static int txtMax = 2131297854;

        public static int txtMaxLabel = 2131297855;

        public static int txtMaxValue = 2131297856;

        public static int txtMessage = 2131297857;

        public static int txtMin = 2131297858;

        public static int txtMinLabel = 2131297859;

        public static int txtMinValue = 2131297860;

        public static int txtMotionEventAvailable = 2131297861;

        public static int txtMultiFixUploadMessage = 2131297864;

        public static int txtMultiFixUploadStatus = 2131297865;

        public static int txtNNILabel = 2131297866;

        public static int txtNNOLabel = 2131297867;

        public static int txtNoLongerAssociated = 2131297868;

        public static int txtNoOfBotterLabel = 2131297869;

        public static int txtNoOfBottle = 2131297870;

        public static int txtNumber = 2131297871;

        public static int txtOKValue = 2131297872;

        public static int txtOSTKey = 2131297873;

        public static int txtOfflineAssociatedDeviceCount = 2131297874;

        public static int txtOfflineAssociatedOnDateTime = 2131297875;

        public static int txtOfflineAssociatedOnDateTimeLabel = 2131297876;

        public static int txtOffsetValue = 2131297877;

        public static int txtOffsetValueLabel = 2131297878;

        public static int txtOtherConfigurationLabel = 2131297879;

        public static int txtParameterKey = 2131297880;

        public static int txtParameterName = 2131297881;

        public static int txtParameterValue = 2131297882;

        public static int txtPictureAvailable = 2131297883;

        public static int txtPleaseWait = 2131297884;

        public static int txtPower = 2131297885;

        public static int txtPowerLabel = 2131297886;

        public static int txtPowerSavingModeLabel = 2131297887;

        public static int txtPowerStatus = 2131297889;

        public static int txtProgressMessage = 2131297892;

        public static int txtQcOverviewHeader = 2131297893;

        public static int txtReactiveEnergyLabel = 2131297894;

        public static int txtReactiveEnergyValue = 2131297895;

        public static int txtReactivePowerLabel = 2131297896;

        public static int txtReactivePowerValue = 2131297897;

        public static int txtReason = 2131297898;

        public static int txtReasonLabel = 2131297899;

        public static int txtRemoveAssociation = 2131297900;

        public static int txtRemoveAssociationWarningText = 2131297901;

        public static int txtResetPassword = 2131297902;

        public static int txtSHLabel = 2131297907;

        public static int txtSaturation = 2131297908;

        public static int txtSaveAssociationStatus = 2131297909;

        public static int txtSaveCoolerSNLabel = 2131297910;

        public static int txtScanBarcodeLabel = 2131297911;

        public static int txtScanBtSnLabel = 2131297912;

        public static int txtScanStartTimeFourLabel = 2131297914;

        public static int txtScanStartTimeOneLabel = 2131297915;

        public static int txtScanStartTimeThreeLabel = 2131297916;

        public static int txtScanStartTimeTwoLabel = 2131297917;

        public static int txtSearchSmartDevice = 2131297919;

        public static int txtSelectDeviceType = 2131297920;

        public static int txtSelectOptionLabel = 2131297921;

        public static int txtSelectServer = 2131297922;

        public static int txtSelectedLanguage = 2131297923;

        public static int txtSerialNumberLabel = 2131297924;

        public static int txtServerSelect = 2131297926;

        public static int txtSetRtcLabel = 2131297927;

        public static int txtShutterSpeed = 2131297928;

        public static int txtSlotLabel = 2131297929;

        public static int txtSlotStartTime = 2131297930;

        public static int txtSlotStopTime = 2131297931;

        public static int txtSmartDeviceSN = 2131297932;

        public static int txtSmartDeviceSNLabel = 2131297933;

        public static int txtSmartDeviceType = 2131297936;

        public static int txtSmartDeviceTypeLabel = 2131297937;

        public static int txtSocialDistancingLabel = 2131297939;

        public static int txtSollatekEmdCount = 2131297940;

        public static int txtSollatekEmdParameter = 2131297941;

        public static int txtSollatekEmdParameterValue = 2131297942;

        public static int txtStandByStatus = 2131297943;

        public static int txtStatus = 2131297944;

        public static int txtStatusLabel = 2131297945;

        public static int txtStatusMessage = 2131297946;

        public static int txtSuccessDateTime = 2131297947;

        public static int txtSuccessDateTimeLabel = 2131297948;

        public static int txtTakePicEnable = 2131297950;

        public static int txtTechnicalID = 2131297952;

        public static int txtTechnicalIDLabel = 2131297953;

        public static int txtTechnicalIDValue = 2131297954;

        public static int txtTechnicalIdLabel = 2131297956;

        public static int txtTemperature = 2131297957;

        public static int txtTemperatureLabel = 2131297958;

        public static int txtTemperatureOne = 2131297959;

        public static int txtTemperatureTwo = 2131297960;

        public static int txtTemperatureValue = 2131297961;

        public static int txtTextCoolerSNOrTechID = 2131297962;

        public static int txtTextPleaseScan = 2131297963;

        public static int txtTextScanBarcode = 2131297964;

        public static int txtThresholdLabel = 2131297965;

        public static int txtTitle = 2131297967;

        public static int txtTotalCount = 2131297968;

        public static int txtTotalCountValue = 2131297969;

        public static int txtURLLabel = 2131297972;

        public static int txtURLValue = 2131297973;

        public static int txtUploadAssociationCurrentMessage = 2131297977;

        public static int txtUploadAssociationStatus = 2131297978;

        public static int txtUploadedAssociatedDeviceCount = 2131297979;

        public static int txtUserName = 2131297982;

        public static int txtVersion = 2131297983;

        public static int txtVisionConfigLabel = 2131297984;

        public static int txtVoltage = 2131297985;

        public static int txtVoltageLabel = 2131297986;

        public static int txtWarning = 2131297987;

        public static int txtWarningText = 2131297988;

        public static int txt_BTSN = 2131297989;

        public static int txt_BTSNLabel = 2131297990;

        public static int txt_CoolerSN = 2131297991;

        public static int txt_CoolerSNLabel = 2131297992;

        public static int txt_MACAddressLabel = 2131297993;

        public static int txt_TotalCount = 2131297994;

        public static int txt_or = 2131297995;

        public static int value = 2131298003;

        public static int verticalLine1 = 2131298004;

        public static int view4 = 2131298006;

        public static int view5 = 2131298007;

        public static int view_divider = 2131298008;

        public static int visionConfigView = 2131298018;

        public static int visionImageConfiguration = 2131298019;

        public static int visionImageOption = 2131298020;

        public static int visionMainLayout = 2131298021;

        public static int whAssociationOverViewList = 2131298023;

        public static int whAssociationSuccessLogList = 2131298024;

        public static int wifiIntervalLayout = 2131298026;

        public static int wifiWithMotionLayout = 2131298027;

        public static int wifiWithoutMotionLayout = 2131298028;

        public static int x_accelerometer_value_textview = 2131298035;

        public static int x_textview = 2131298038;

        public static int y_accelerometer_value_textview = 2131298039;

        public static int y_textview = 2131298040;

        public static int z_accelerometer_value_textview = 2131298041;

        public static int z_textview = 2131298042;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_change_fde_setting = 2131492893;

        public static int activity_change_fde_setting_v3 = 2131492894;

        public static int activity_change_ffa_setting = 2131492895;

        public static int activity_change_ffa_setting_v2 = 2131492896;

        public static int activity_change_jea_setting = 2131492897;

        public static int activity_check_cooler_status = 2131492898;

        public static int activity_dashboard = 2131492900;

        public static int activity_data_download = 2131492901;

        public static int activity_device_detail = 2131492902;

        public static int activity_download_log = 2131492905;

        public static int activity_forgot_password = 2131492906;

        public static int activity_gateway_setting = 2131492907;

        public static int activity_get_smart_device_data = 2131492908;

        public static int activity_gmc_sdsn = 2131492909;

        public static int activity_login = 2131492910;

        public static int activity_login_old = 2131492911;

        public static int activity_main_image = 2131492912;

        public static int activity_remove_association = 2131492913;

        public static int activity_remove_association_log = 2131492914;

        public static int activity_scan_cooler_or_tech_id = 2131492916;

        public static int activity_scan_near_by_device = 2131492918;

        public static int activity_scan_technical_id = 2131492919;

        public static int activity_splash = 2131492920;

        public static int activity_upload_data = 2131492921;

        public static int alarm_header_layout = 2131492923;

        public static int camera_config = 2131492926;

        public static int camera_config_slot = 2131492927;

        public static int camera_header_view = 2131492928;

        public static int command_data_dialog = 2131492929;

        public static int custom_number_combo_dialog = 2131492933;

        public static int custom_number_combo_dialog_mutiple = 2131492934;

        public static int custom_number_dialog = 2131492935;

        public static int custom_progress = 2131492936;

        public static int custom_string_dialog = 2131492937;

        public static int custom_string_dialog_1 = 2131492938;

        public static int day_view = 2131492939;

        public static int device_details = 2131492955;

        public static int device_list = 2131492956;

        public static int dialog_alarm_status = 2131492957;

        public static int dialog_change_jea_setting = 2131492958;

        public static int dialog_change_setting = 2131492959;

        public static int dialog_change_setting_v1 = 2131492960;

        public static int dialog_change_setting_v2 = 2131492961;

        public static int dialog_device_list = 2131492963;

        public static int dialog_dfu = 2131492964;

        public static int dialog_ffa_change_setting = 2131492965;

        public static int dialog_listview_header = 2131492966;

        public static int dialog_listview_item = 2131492967;

        public static int dialog_listview_items = 2131492968;

        public static int dialog_log_detail_layout = 2131492969;

        public static int dialog_progress_layout = 2131492970;

        public static int dialog_search_smart_device = 2131492971;

        public static int dialog_technical_number = 2131492972;

        public static int dialog_warehouse = 2131492974;

        public static int door_close_day_layout = 2131492975;

        public static int event_alarm_detail = 2131492976;

        public static int event_data_item = 2131492977;

        public static int event_data_item_1 = 2131492978;

        public static int event_view = 2131492979;

        public static int exp_ffa_parameter_group_view = 2131492980;

        public static int fcr_parameter_dialog = 2131492981;

        public static int fde_parameter = 2131492982;

        public static int ffa_parameter_child = 2131492983;

        public static int ffa_parameter_dialog = 2131492984;

        public static int ffa_parameter_header = 2131492985;

        public static int gateway_config_dialog = 2131492986;

        public static int header_view = 2131492987;

        public static int iceo_ice_cam_aon = 2131492988;

        public static int image_calibration_input_dialog = 2131492989;

        public static int item_device_status = 2131492993;

        public static int item_do_it_beacon_configuration = 2131492994;

        public static int item_eddystone_tlm_configuration = 2131492995;

        public static int item_eddystone_uid_configuration = 2131492996;

        public static int item_eddystone_url_configuration = 2131492997;

        public static int item_energy_saving_mode = 2131492998;

        public static int item_event = 2131492999;

        public static int item_ffa = 2131493000;

        public static int item_gateway_configuration = 2131493001;

        public static int item_group = 2131493002;

        public static int item_ibeacon_configuration = 2131493003;

        public static int item_ibeacon_eddystone_configuration = 2131493004;

        public static int item_image_options = 2131493005;

        public static int item_lora_configuration = 2131493006;

        public static int item_power_saving_mode = 2131493007;

        public static int item_scan_on_time = 2131493009;

        public static int item_thresholds = 2131493010;

        public static int item_vision_configuration = 2131493011;

        public static int item_vision_image_configuration = 2131493012;

        public static int layout_connectionfield_2_item = 2131493013;

        public static int layout_connectionfield_item = 2131493014;

        public static int layout_parameter_field = 2131493015;

        public static int listitem_device = 2131493016;

        public static int listitem_device_1 = 2131493017;

        public static int listitem_device_2 = 2131493018;

        public static int log_child_list_item = 2131493019;

        public static int log_header_list_item = 2131493020;

        public static int log_ra_sub_child_list_item = 2131493021;

        public static int log_sub_child_list_item = 2131493022;

        public static int new_fde_parameter = 2131493076;

        public static int popup_text = 2131493092;

        public static int progress_dialog = 2131493093;

        public static int set_sh_apn_url = 2131493098;

        public static int slot_view = 2131493099;

        public static int sollatek_emd_parameter_item_layout = 2131493100;

        public static int spinner_layout = 2131493101;

        public static int test_activity = 2131493105;

        public static int toolbar = 2131493106;

        public static int wh_association_overview = 2131493108;

        public static int wh_association_overview_child_item = 2131493109;

        public static int wh_choose_action = 2131493110;

        public static int wh_device_selection = 2131493111;

        public static int wh_dialog_message = 2131493112;

        public static int wh_dialog_multifix_upload_progress = 2131493113;

        public static int wh_dialog_response = 2131493114;

        public static int wh_dialog_serial_number = 2131493115;

        public static int wh_dialog_success_association = 2131493116;

        public static int wh_dialog_upload_association = 2131493117;

        public static int wh_factory_setting = 2131493118;

        public static int wh_fail_association_log = 2131493119;

        public static int wh_fde_association = 2131493120;

        public static int wh_ffm2bb_association = 2131493121;

        public static int wh_ffm_b_association = 2131493122;

        public static int wh_ffx_association = 2131493123;

        public static int wh_ffxy_association = 2131493124;

        public static int wh_gbr1_association = 2131493125;

        public static int wh_gmc_43_association = 2131493126;

        public static int wh_item_success_association = 2131493127;

        public static int wh_overview_header_item = 2131493128;

        public static int wh_pencil_vision_association = 2131493129;

        public static int wh_scan_bt_sn = 2131493130;

        public static int wh_single_cam_vision_association = 2131493131;

        public static int wh_smart_tag_aon_association = 2131493132;

        public static int wh_smart_tag_association = 2131493133;

        public static int wh_smart_track_aon_4g_association = 2131493134;

        public static int wh_success_association_child_item = 2131493135;

        public static int wh_success_association_log = 2131493136;

        public static int wh_upload_association_data = 2131493137;
    }

    public static final class menu {
        private menu() {
        }

        public static int commands = 2131623936;

        public static int ice_cam_aon_menu = 2131623937;

        public static int main_image = 2131623938;

        public static int menu_warehouse = 2131623939;

        public static int scan_near_by_menu = 2131623940;

        public static int wh_general = 2131623941;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131689472;

        public static int ic_launcher_foreground = 2131689473;

        public static int ic_launcher_round = 2131689474;
    }

    public static final class raw {
        private raw() {
        }

        public static int release_history = 2131820549;
    }

    public static final class string {
        private string() {
        }

        public static int L0 = 2131886080;

        public static int accelerometer_data = 2131886108;

        public static int action_db_backup = 2131886109;

        public static int application_name = 2131886117;

        public static int battery_count = 2131886118;

        public static int battery_level = 2131886119;

        public static int battery_voltage = 2131886120;

        public static int celsius = 2131886134;

        public static int celsius_1 = 2131886135;

        public static int change_language = 2131886136;

        public static int cooler_id = 2131886160;

        public static int cut_in_eco = 2131886161;

        public static int cut_in_normal = 2131886162;

        public static int cut_out_eco = 2131886163;

        public static int cut_out_normal = 2131886164;

        public static int defrost_end = 2131886166;

        public static int defrost_start = 2131886167;

        public static int df3 = 2131886169;

        public static int df4 = 2131886170;

        public static int dni = 2131886199;

        public static int dno = 2131886200;

        public static int door_closure = 2131886201;

        public static int dot = 2131886202;

        public static int eddystone_instance = 2131886203;

        public static int eddystone_namespace = 2131886204;

        public static int fahrenheit = 2131886211;

        public static int first_fragment_label = 2131886212;

        public static int formatter_db = 2131886213;

        public static int gcm_defaultSenderId = 2131886215;

        public static int google_api_key = 2131886216;

        public static int google_app_id = 2131886217;

        public static int google_crash_reporting_api_key = 2131886218;

        public static int google_storage_bucket = 2131886219;

        public static int gprs_activity_Time = 2131886220;

        public static int gprs_bit_error_Time = 2131886221;

        public static int gprs_rssi_lbl = 2131886222;

        public static int gprs_status_lbl = 2131886223;

        public static int hello_first_fragment = 2131886224;

        public static int hello_second_fragment = 2131886225;

        public static int hint_password = 2131886227;

        public static int hint_username = 2131886228;

        public static int label_decriptor = 2131886231;

        public static int label_devicetype = 2131886232;

        public static int label_distance = 2131886233;

        public static int label_distance_in_mm = 2131886234;

        public static int label_eddystone = 2131886235;

        public static int label_ibeacon = 2131886236;

        public static int label_mac = 2131886237;

        public static int label_no_of_bottle = 2131886238;

        public static int label_rssi = 2131886239;

        public static int label_rssi_range = 2131886240;

        public static int label_running_average_rssi = 2131886241;

        public static int label_serialnumber = 2131886242;

        public static int label_state = 2131886243;

        public static int label_tx_power = 2131886244;

        public static int label_tx_power_lbl = 2131886245;

        public static int label_updated = 2131886246;

        public static int label_uuid = 2131886247;

        public static int major = 2131886276;

        public static int menu_db_backup = 2131886299;

        public static int menu_download_log = 2131886300;

        public static int menu_home = 2131886301;

        public static int menu_logout = 2131886302;

        public static int menu_remove_association_log = 2131886303;

        public static int menu_upload_data = 2131886304;

        public static int minor = 2131886305;

        public static int next = 2131886370;

        public static int nni = 2131886371;

        public static int nno = 2131886372;

        public static int offset_value = 2131886373;

        public static int pencil_vision = 2131886381;

        public static int please_wait = 2131886384;

        public static int previous = 2131886386;

        public static int project_id = 2131886387;

        public static int rssi_range = 2131886393;

        public static int scan_fdex2 = 2131886394;

        public static int scan_fdex2v2 = 2131886395;

        public static int scan_fdex3 = 2131886396;

        public static int scan_ffm2bb_sn = 2131886397;

        public static int scan_ffmb_sn = 2131886398;

        public static int scan_ffx_sn = 2131886399;

        public static int scan_ffxy_sn = 2131886400;

        public static int scan_gbr1_sn = 2131886401;

        public static int scan_gmc43 = 2131886402;

        public static int scan_gmc_5 = 2131886403;

        public static int scan_smart_tag_sn = 2131886405;

        public static int scan_sn = 2131886406;

        public static int scan_tag_aon_sn = 2131886407;

        public static int scan_track_aon_4g = 2131886408;

        public static int second_fragment_label = 2131886516;

        public static int single_cam_vision = 2131886519;

        public static int title_activity_dashboard = 2131886521;

        public static int unknown_device = 2131886522;

        public static int x = 2131886523;

        public static int y = 2131886524;

        public static int z = 2131886525;
    }

    public static final class style {
        private style() {
        }

        public static int Animations = 2131951627;

        public static int Animations_PopDownMenu_Center = 2131951628;

        public static int AppBaseTheme = 2131951629;

        public static int AppTheme = 2131951630;

        public static int CustomActionBarTheme = 2131951910;

        public static int CustomActionBarTheme_OverFlow = 2131951911;

        public static int CustomDialog = 2131951914;

        public static int CustomWideDialog = 2131951915;

        public static int MyActionBar = 2131951937;

        public static int ProgressBarStyle = 2131951953;

        public static int SlotViewStyle = 2131952033;

        public static int ToolBarStyle = 2131952377;

        public static int WideDialog = 2131952378;

        public static int Widget = 2131952379;

        public static int Widget_ActionBar = 2131952380;

        public static int Widget_Button = 2131952454;

        public static int Widget_Connect = 2131952457;

        public static int Widget_ListTitle = 2131952469;

        public static int Widget_ScannerSubtitle = 2131952760;

        public static int btnDarkBlueStyle = 2131952762;

        public static int btnOrangeStyle = 2131952763;

        public static int btnPrimaryStyle = 2131952764;

        public static int btnRedStyle = 2131952765;

        public static int switch_text_color = 2131952766;

        public static int textViewPrimaryStyle = 2131952767;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] CameraHeaderView = {
                2130969218, 2130969610, 2130969854
        };

        public static int CameraHeaderView_label = 0;

        public static int CameraHeaderView_spinnerVisibility = 1;

        public static int CameraHeaderView_value = 2;

        public static int[] DayView = {
                2130968653, 2130969162, 2130969167, 2130969218, 2130969670, 2130969765, 2130969766, 2130969768
        };

        public static int DayView_backgroundChange = 0;

        public static int DayView_imageButtonVisibility = 1;

        public static int DayView_imageSrc = 2;

        public static int DayView_label = 3;

        public static int DayView_switchVisibility = 4;

        public static int DayView_textSizeLabel = 5;

        public static int DayView_textSizeValue = 6;

        public static int DayView_textStyle = 7;

        public static int[] EventView = {
                2130968980, 2130969162, 2130969167, 2130969218, 2130969221, 2130969670, 2130969765, 2130969766,
                2130969768, 2130969856
        };

        public static int EventView_dividerVisibility = 0;

        public static int EventView_imageButtonVisibility = 1;

        public static int EventView_imageSrc = 2;

        public static int EventView_label = 3;

        public static int EventView_labelTextColor = 4;

        public static int EventView_switchVisibility = 5;

        public static int EventView_textSizeLabel = 6;

        public static int EventView_textSizeValue = 7;

        public static int EventView_textStyle = 8;

        public static int EventView_valueTextColor = 9;

        public static int[] HeaderView = {
                2130969218, 2130969854
        };

        public static int HeaderView_label = 0;

        public static int HeaderView_value = 1;

        public static int[] LayoutConnectionField = {
                2130968653, 2130968980, 2130968999, 2130969162, 2130969167, 2130969218, 2130969221, 2130969670,
                2130969765, 2130969766, 2130969768, 2130969856
        };

        public static int LayoutConnectionField_backgroundChange = 0;

        public static int LayoutConnectionField_dividerVisibility = 1;

        public static int LayoutConnectionField_dropdown = 2;

        public static int LayoutConnectionField_imageButtonVisibility = 3;

        public static int LayoutConnectionField_imageSrc = 4;

        public static int LayoutConnectionField_label = 5;

        public static int LayoutConnectionField_labelTextColor = 6;

        public static int LayoutConnectionField_switchVisibility = 7;

        public static int LayoutConnectionField_textSizeLabel = 8;

        public static int LayoutConnectionField_textSizeValue = 9;

        public static int LayoutConnectionField_textStyle = 10;

        public static int LayoutConnectionField_valueTextColor = 11;

        public static int[] ParameterField = {
                2130968653, 2130968999, 2130969167, 2130969212, 2130969213, 2130969451, 2130969452, 2130969765,
                2130969766, 2130969768, 2130969854, 2130969855
        };

        public static int ParameterField_backgroundChange = 0;

        public static int ParameterField_dropdown = 1;

        public static int ParameterField_imageSrc = 2;

        public static int ParameterField_key = 3;

        public static int ParameterField_keyColor = 4;

        public static int ParameterField_name = 5;

        public static int ParameterField_nameColor = 6;

        public static int ParameterField_textSizeLabel = 7;

        public static int ParameterField_textSizeValue = 8;

        public static int ParameterField_textStyle = 9;

        public static int ParameterField_value = 10;

        public static int ParameterField_valueColor = 11;

        public static int[] SlotView = {
                2130969163, 2130969218, 2130969632, 2130969633, 2130969646, 2130969647
        };

        public static int SlotView_imageCountVisibility = 0;

        public static int SlotView_label = 1;

        public static int SlotView_startTime = 2;

        public static int SlotView_startTimeValidation = 3;

        public static int SlotView_stopTime = 4;

        public static int SlotView_stopTimeVisibility = 5;
    }

    public static final class xml {
        private xml() {
        }

        public static int provider_paths = 2132082689;
    }
}
