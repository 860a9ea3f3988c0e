/*
 * Declares constants for device profile, state, telemetry, timer, usage, version and Wi-Fi types,
 * two families of guide types, the enumeration types, Follow, and the Boolean and Float scalars.
 * Each constant is built once, in the order written, when the class is first initialized. Nothing
 * here depends on another class's initialization.
 */
package app.graphql.schema;

import app.graphql.api.ObjectType;
import app.graphql.api.ScalarType;
import app.graphql.api.UnionType;

/**
 * Device, guide and enumeration type names. The string is the type name used, not the constant, so
 * capitalization such as "DeviceUIUsage" or "DeviceWiFi" must stay exactly as written.
 * RENDAREN_PAGE_UNION is a union, not an object type.
 */
public abstract class DeviceTypes {
   public static final ObjectType DEVICE_PROFILE = new ObjectType("DeviceProfile");
   public static final ObjectType DEVICE_STATE = new ObjectType("DeviceState");
   public static final ObjectType DEVICE_TELEMETRY = new ObjectType("DeviceTelemetry");
   public static final ObjectType DEVICE_TIMER_MESSAGE_TELEMETRY = new ObjectType("DeviceTimerMessageTelemetry");
   public static final ObjectType DEVICE_UI_USAGE = new ObjectType("DeviceUIUsage");
   public static final ObjectType DEVICE_USAGE = new ObjectType("DeviceUsage");
   public static final ObjectType DEVICE_VERSIONS = new ObjectType("DeviceVersions");
   public static final ObjectType DEVICE_WIFI = new ObjectType("DeviceWiFi");
   /**
    * The WELNEVIA_ constants carry strings that start with "DigitalAssemblyGuide". Look these
    * types up by their string, since the constant names do not match them.
    */
   public static final ObjectType WELNEVIA_GUIDE = new ObjectType("DigitalAssemblyGuide");
   public static final ObjectType WELNEVIA_GUIDE_INTRO_PAGE = new ObjectType("DigitalAssemblyGuideIntroPage");
   public static final ObjectType WELNEVIA_GUIDE_LANDING_PAGE = new ObjectType("DigitalAssemblyGuideLandingPage");
   public static final ObjectType WELNEVIA_GUIDE_PART = new ObjectType("DigitalAssemblyGuidePart");
   public static final ObjectType WELNEVIA_GUIDE_PART_WRAPPER = new ObjectType("DigitalAssemblyGuidePartWrapper");
   public static final ObjectType WELNEVIA_GUIDE_SHARED_CONTENT = new ObjectType("DigitalAssemblyGuideSharedContent");
   public static final ObjectType WELNEVIA_GUIDE_SPLASH_SCREEN = new ObjectType("DigitalAssemblyGuideSplashScreen");
   public static final ObjectType WELNEVIA_GUIDE_STEP = new ObjectType("DigitalAssemblyGuideStep");
   /**
    * The RENDAREN_ constants carry strings that start with "DigitalGuide". Only
    * RENDAREN_PAGE_UNION among them is a union.
    */
   public static final ObjectType RENDAREN = new ObjectType("DigitalGuide");
   public static final ObjectType RENDAREN_BULLET = new ObjectType("DigitalGuideBullet");
   public static final ObjectType RENDAREN_CTA = new ObjectType("DigitalGuideCta");
   public static final ObjectType RENDAREN_GLOSSARY = new ObjectType("DigitalGuideGlossary");
   public static final ObjectType RENDAREN_GLOSSARY_ITEM = new ObjectType("DigitalGuideGlossaryItem");
   public static final ObjectType RENDAREN_HARDWARE = new ObjectType("DigitalGuideHardware");
   public static final ObjectType RENDAREN_PAGE = new ObjectType("DigitalGuidePage");
   public static final UnionType RENDAREN_PAGE_UNION = new UnionType("DigitalGuidePageUnion");
   /**
    * ENUMERATION, ENUMERATION_PAIR and ENUMERATION_RESULTS_PAGE are plain object types. Unlike the
    * three result-page types elsewhere, ENUMERATION_RESULTS_PAGE is not built after reading
    * ApiTypes.RESULT_PAGE_TYPE.
    */
   public static final ObjectType ENUMERATION = new ObjectType("Enumeration");
   public static final ObjectType ENUMERATION_PAIR = new ObjectType("EnumerationPair");
   public static final ObjectType ENUMERATION_RESULTS_PAGE = new ObjectType("EnumerationResultsPage");
   public static final ObjectType FOLLOW = new ObjectType("Follow");
   /**
    * Boolean and Float are ScalarType constants declared here. ContentTypes holds the AWSDateTime
    * and AWSURL scalars separately.
    */
   public static final ScalarType BOOLEAN_SCALAR = new ScalarType("Boolean");
   public static final ScalarType FLOAT_SCALAR = new ScalarType("Float");
}
