#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here: merges the AARs' classes, makes R and the
# resource table with Debian's aapt, then compiles the Kotlin sources with kotlin-android-extensions.
# Arguments: the compile class path (jars), framework-res.apk.
set -euo pipefail
cd "$(dirname "$0")/.."
classpath=$1
framework=$2
target=target
mkdir -p $target/classes $target/generated-sources/r

# The AARs' classes go into the app's classes, as they would go into its APK.
for aar in $(find $target/aars $target/test-aars -name '*.aar'); do
  [ -d "${aar%.aar}" ] || unzip -qo "$aar" 'classes.jar' 'res/*' AndroidManifest.xml -d "${aar%.aar}" || true
done
res_args=() packages=()
for manifest in $(find $target/aars -name AndroidManifest.xml | sort); do
  dir=$(dirname "$manifest")
  [ -f "$dir/classes.jar" ] && (cd $target/classes && unzip -qo "../../$dir/classes.jar")
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)")
done

stamp=$target/android-build.stamp
if [ -f $stamp ] && [ -z "$(find src/main stubs scripts -newer $stamp -print -quit)" ]; then
  exit 0
fi
touch $stamp.next

aapt package -f -m --auto-add-overlay --no-crunch \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" -J $target/generated-sources/r -F $target/app.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

java -cp "$target/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -jvm-target 17 -nowarn \
  -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn \
  -Xplugin=$target/kotlin-plugin/kotlin-android-extensions.jar \
  -P plugin:org.jetbrains.kotlin.android:package=com.brisalio.alphabetforkids \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res" \
  -cp "$classpath:$target/classes" -d $target/classes \
  $(find src/main/java -name '*.kt' | sort) stubs $target/generated-sources/r
mv $stamp.next $stamp
