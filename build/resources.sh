#!/usr/bin/env bash
# Run by Maven in generate-sources: takes apart the AARs that copy-dependencies put in target/aar
# (classes.jar onto the class path, res/ to aapt), then runs aapt over the app's resources and
# theirs to make the R classes, the resource apk and the config that Robolectric reads.
set -euo pipefail
top=$PWD
t=$top/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=()
for aar in "$t"/aar/*/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$aar")
  # Robolectric's test-scope AARs go with the tests, the app's libraries with the app.
  case "$aar" in
    */monitor-*|*/espresso-*) cls=$t/test-classes ;;
    *) cls=$t/classes ;;
  esac
  if [ -f "$d/classes.jar" ]; then (cd "$cls" && jar xf "$d/classes.jar" && rm -rf META-INF); fi
  if [ -d "$d/res" ]; then
    # aapt 1 does not read aapt 2's short form <id name="x"/>.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages app.sharedlib:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=tr.veldara.ekt.birislem
EOF
