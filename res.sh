# Packs the resources under R's ids into target/res.apk; puts androidx.test:monitor's classes in test-classes.
set -e
m=$1; g=target/res
npm install --omit=peer --no-audit --no-fund
mkdir -p $g/values $g/raw
for f in node_modules/@expo/vector-icons/build/vendor/react-native-vector-icons/Fonts/*.ttf; do
  cp $f $g/raw/node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_$(basename $f | tr A-Z a-z)
done
awk 'BEGIN { print "<resources>" } / class [a-z]+ / { t = $5 } / int / { n = $4; if (t == "style") gsub("_", ".", n)
  printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", t, n, $6 } END { print "</resources>" }' \
  src/main/java/com/calrodor/NearJob/R.java > $g/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $g -F target/res.apk \
  -I $m/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar
unzip -p $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar > target/monitor.jar
unzip -oq target/monitor.jar -d target/test-classes
