package com.solmeren.lotericagerador.util;

/**
 * Devices whose ad requests are marked as tests.
 */
public class DeviceTest {

    public static final String DEVICE_TEST_1 = "6DE0A36EDA4908F8B337C8131E1ACAB1";
}
