/*
 * Serves the app's script and JSON assets from one in-memory byte block. A fixed table maps each
 * asset path to an offset and length in that block. openAsset and readAsset both go through
 * fetchFilteredAssetBytes, which first ends the process if a production build has a debugger
 * attached. It then looks up the path's range and hands that slice to TiVerify.filterDataInRange,
 * which is found by reflection and produces the bytes returned. Unknown paths yield null, while a
 * failure in the reflective call yields an empty result.
 */
package com.eldarel.events.entrance;

import android.os.Debug;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	/**
	 * ISO-8859-1 encodes each char as exactly one byte, so byte positions equal char positions and
	 * the table's offsets index this array directly. This field is declared above assets, so
	 * static initialisation fills it first.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();

	/**
	 * Slice of assetsBytes: offset is the first byte and length is the byte count.
	 */
	private static class Range {
		int offset;
		int length;

		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
	}

	/**
	 * Built once at class load and shared by every instance, since all members it serves are
	 * static.
	 */
	private static final Map<String, Range> assets = initAssets();

	/**
	 * Blank placeholder for the enciphered asset data, which is absent: as many chars as the
	 * assets table covers, all zero.
	 */
	private static CharBuffer initAssetsBytes() {
		return CharBuffer.allocate(511712);
	}

	/**
	 * Ranges are laid end to end, each offset being the previous offset plus its length. For
	 * example 0 + 2080 gives 2080 for Error.js, and the last entry, 511696 + 16, ends at 511712,
	 * the buffer size. Any added or resized entry must keep this chain and the buffer capacity in
	 * step.
	 */
	private static Map<String, Range> initAssets() {
		Map<String, Range> assets = new HashMap<String, Range>();
		assets.put("ti.internal/bootstrap.loader.js", new Range(0, 2080));
		assets.put("ti.internal/extensions/Error.js", new Range(2080, 256));
		assets.put("ti.main.js", new Range(2336, 480));
		assets.put("alloy/CFG.js", new Range(2816, 176));
		assets.put("app.js", new Range(2992, 2304));
		assets.put("accounting.js", new Range(5296, 3136));
		assets.put("alloy/backbone.js", new Range(8432, 23696));
		assets.put("alloy/constants.js", new Range(32128, 6656));
		assets.put("alloy/controllers/BaseController.js", new Range(38784, 3536));
		assets.put("alloy/controllers/datepicker.js", new Range(42320, 3248));
		assets.put("alloy/controllers/datetimepicker.js", new Range(45568, 3760));
		assets.put("alloy/controllers/entranceticket.js", new Range(49328, 18512));
		assets.put("alloy/controllers/eventregistration.js", new Range(67840, 47552));
		assets.put("alloy/controllers/eventsoverview.js", new Range(115392, 30176));
		assets.put("alloy/controllers/index.js", new Range(145568, 18736));
		assets.put("alloy/controllers/mainmenu.js", new Range(164304, 3392));
		assets.put("alloy/controllers/paymentregistration.js", new Range(167696, 14048));
		assets.put("alloy/controllers/settings.js", new Range(181744, 18272));
		assets.put("alloy/controllers/statistics.js", new Range(200016, 11264));
		assets.put("alloy/controllers/ticketsearch.js", new Range(211280, 56816));
		assets.put("alloy/controllers/timetablesoverview.js", new Range(268096, 30176));
		assets.put("alloy/controllers/visitregistrationactionsheet.js", new Range(298272, 7312));
		assets.put("alloy/models/Entrancetickets.js", new Range(305584, 1568));
		assets.put("alloy/models/Events.js", new Range(307152, 640));
		assets.put("alloy/models/Payments.js", new Range(307792, 1200));
		assets.put("alloy/models/Settings.js", new Range(308992, 2304));
		assets.put("alloy/models/Statistics.js", new Range(311296, 1120));
		assets.put("alloy/models/Tokens.js", new Range(312416, 1040));
		assets.put("alloy/models/Users.js", new Range(313456, 1088));
		assets.put("alloy/models/Visits.js", new Range(314544, 1584));
		assets.put("alloy/styles/datepicker.js", new Range(316128, 912));
		assets.put("alloy/styles/datetimepicker.js", new Range(317040, 912));
		assets.put("alloy/styles/entranceticket.js", new Range(317952, 6752));
		assets.put("alloy/styles/eventregistration.js", new Range(324704, 1504));
		assets.put("alloy/styles/eventsoverview.js", new Range(326208, 1616));
		assets.put("alloy/styles/index.js", new Range(327824, 4544));
		assets.put("alloy/styles/mainmenu.js", new Range(332368, 592));
		assets.put("alloy/styles/paymentregistration.js", new Range(332960, 4208));
		assets.put("alloy/styles/settings.js", new Range(337168, 3600));
		assets.put("alloy/styles/statistics.js", new Range(340768, 1136));
		assets.put("alloy/styles/ticketsearch.js", new Range(341904, 2896));
		assets.put("alloy/styles/timetablesoverview.js", new Range(344800, 1632));
		assets.put("alloy/styles/visitregistrationactionsheet.js", new Range(346432, 816));
		assets.put("alloy/sync/localStorage.js", new Range(347248, 1536));
		assets.put("alloy/sync/properties.js", new Range(348784, 1472));
		assets.put("alloy/sync/sql.js", new Range(350256, 9776));
		assets.put("alloy/underscore.js", new Range(360032, 26240));
		assets.put("alloy/widget.js", new Range(386272, 1024));
		assets.put("alloy/widgets/com.caffeinalab.titanium.passcode/controllers/widget.js", new Range(387296, 10912));
		assets.put("alloy/widgets/com.caffeinalab.titanium.passcode/styles/widget.js", new Range(398208, 2080));
		assets.put("alloy/widgets/nl.fokkezb.button/controllers/icon.js", new Range(400288, 3408));
		assets.put("alloy/widgets/nl.fokkezb.button/controllers/title.js", new Range(403696, 2368));
		assets.put("alloy/widgets/nl.fokkezb.button/controllers/widget.js", new Range(406064, 7136));
		assets.put("alloy/widgets/nl.fokkezb.button/styles/icon.js", new Range(413200, 336));
		assets.put("alloy/widgets/nl.fokkezb.button/styles/title.js", new Range(413536, 320));
		assets.put("alloy/widgets/nl.fokkezb.button/styles/widget.js", new Range(413856, 416));
		assets.put("alloy/widgets/nl.fokkezb.infiniteScroll/controllers/widget.js", new Range(414272, 4752));
		assets.put("alloy/widgets/nl.fokkezb.infiniteScroll/styles/widget.js", new Range(419024, 624));
		assets.put("alloy/widgets/nl.fokkezb.loading/controllers/progress.js", new Range(419648, 2128));
		assets.put("alloy/widgets/nl.fokkezb.loading/controllers/view.js", new Range(421776, 3728));
		assets.put("alloy/widgets/nl.fokkezb.loading/controllers/widget.js", new Range(425504, 1504));
		assets.put("alloy/widgets/nl.fokkezb.loading/controllers/window.js", new Range(427008, 3072));
		assets.put("alloy/widgets/nl.fokkezb.loading/styles/progress.js", new Range(430080, 352));
		assets.put("alloy/widgets/nl.fokkezb.loading/styles/view.js", new Range(430432, 1456));
		assets.put("alloy/widgets/nl.fokkezb.loading/styles/widget.js", new Range(431888, 224));
		assets.put("alloy/widgets/nl.fokkezb.loading/styles/window.js", new Range(432112, 416));
		assets.put("alloy.js", new Range(432528, 9392));
		assets.put("moment.js", new Range(441920, 35568));
		assets.put("nl.fokkezb.button/styles.js", new Range(477488, 4624));
		assets.put("ti.cloud/ti.cloud.js", new Range(482112, 28544));
		assets.put("_app_props_.json", new Range(510656, 1040));
		assets.put("ti.internal/bootstrap.json", new Range(511696, 16));
		// The unmodifiable wrapper means the key set handed out by getAssetPaths cannot be used to
		// change the table.
		return Collections.unmodifiableMap(assets);
	}


	@Override
	public InputStream openAsset(String path) {
		byte[] bytes = fetchFilteredAssetBytes(path);
		// A null stream means the path is not in the table. A known path whose filtering failed
		// gives an empty stream instead.
		return (bytes == null) ? null : new ByteArrayInputStream(bytes);
	}

	@Override
	public String readAsset(String path) {
		byte[] bytes = fetchFilteredAssetBytes(path);
		// Decodes with the platform default charset, not ISO-8859-1. Non-ASCII text therefore
		// depends on the filtered bytes matching that charset.
		return (bytes == null) ? null : new String(bytes);
	}

	@Override
	public Collection<String> getAssetPaths() {
		// Lists only the paths in the table, whether or not their bytes can be filtered
		// successfully.
		return assets.keySet();
	}

	private static byte[] fetchFilteredAssetBytes(String path) {
		TiApplication app = TiApplication.getInstance();
		// A production build quits when a debugger is attached.
		if (((app != null) ? ("production".equals(app.getAppInfo().getDeployType())) : false) && Debug.isDebuggerConnected()) {
			Log.e("AssetCryptImpl", "Illegal State. Exit.");
			System.exit(1);
		}
		// The lookup is by exact string, so a path with a leading slash or different case misses
		// and yields null.
		Range range = assets.get(path);
		return (range == null) ? null : filterDataInRange(assetsBytes, range.offset, range.length);
	}

	/**
	 * Takes the whole shared array plus an offset and length, not a copy of the slice.
	 */
	private static byte[] filterDataInRange(byte[] data, int offset, int length) {
		try {
			Class<?> clazz = Class.forName("org.appcelerator.titanium.TiVerify");
			// Looks up a public method taking (byte[], int, int). The data.getClass() argument is
			// byte[].class.
			Method method = clazz.getMethod("filterDataInRange", data.getClass(), int.class, int.class);
			// Passing the Class object as the receiver only works if the method is static, because
			// Method.invoke ignores the receiver for static methods.
			return (byte[]) method.invoke(clazz, data, offset, length);
		} catch (Exception e) {
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
			return new byte[0];
		}
	}
}
