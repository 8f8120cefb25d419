#!/usr/bin/env bash
# Android glue for a plain-Maven build (no Gradle, no Android SDK). Run by exec-maven-plugin in
# generate-sources, after maven-dependency-plugin:tree has written target/android/deps.txt.
#
#  0. copies src/main/java and stubs/java, less the files named in left-out.txt, to target/app-src
#  1. unpacks every AAR of the dependency tree into target/android/aar/<artifactId>-<version>/
#  2. copies each AAR's classes.jar and libs/*.jar into target/classes (test-scope AARs such as
#     androidx.test:monitor: target/test-classes), so javac, kotlinc and surefire see them
#     (Maven puts no .aar on any class path)
#  3. aapt2 (Debian package "aapt") compiles the app's res/ and every AAR's res/ and links them
#     against Debian's framework-res.apk (API 29) into target/android/resources.ap_ + R.txt;
#     framework resources newer than API 29 (android:attr/lStar, android:color/system_*, ...)
#     come from a generated stub "android" apk whose ids are read from the android-all jar
#  4. writes R.java for the app package (every symbol) and for each AAR package that has an
#     R.txt (only that AAR's symbols, values from the final R.txt) to target/generated-sources/android
#  5. writes com/android/tools/test_config.properties for Robolectric (binary resources)
#
# usage: android-resources.sh BASEDIR BUILDDIR APP_PACKAGE LOCAL_REPO
set -euo pipefail

BASE=$(cd "$1" && pwd); OUT=$2; PKG=$3; REPO=$4
mkdir -p "$OUT"; OUT=$(cd "$OUT" && pwd)
W=$OUT/android                          # work dir
GEN=$OUT/generated-sources/android      # R.java
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
TREE=$W/deps.txt
t0=$(date +%s.%N)

for tool in aapt aapt2 javap; do
  command -v $tool >/dev/null || { echo "android-resources: $tool not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
done
[ -f "$FW" ] || { echo "android-resources: $FW not found (apt-get install android-framework-res)" >&2; exit 1; }
[ -f "$TREE" ] || { echo "android-resources: $TREE missing (dependency:tree execution)" >&2; exit 1; }

unz() { # unz ZIP DEST
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
mkdir -p "$W/aar" "$W/flat" "$OUT/classes" "$OUT/test-classes"

# ---- 0: the compilers' source root: src/main/java and stubs/java, less the files in left-out.txt ---
SRC=$OUT/app-src
rm -rf "$SRC"; mkdir -p "$SRC"
cp -r "$BASE/src/main/java/." "$SRC/"
[ -d "$BASE/stubs/java" ] && cp -r "$BASE/stubs/java/." "$SRC/"
if [ -f "$BASE/left-out.txt" ]; then
  while read -r p; do [ -n "$p" ] && rm -f "$SRC/$p"; done < "$BASE/left-out.txt"
fi

# ---- 1+2: AARs in dependency-tree order (a dependent before its dependencies) -------------------
# tree lines look like "|  +- androidx.core:core:aar:1.9.0:compile (version selected from ...)"
AARS=()                                 # "name|dir|scope"
ANDROID_ALL=""
while read -r coord; do
  IFS=: read -r -a f <<<"$coord"
  g=${f[0]}; a=${f[1]}; t=${f[2]}
  if [ ${#f[@]} -eq 6 ]; then c=-${f[3]}; v=${f[4]}; s=${f[5]}; else c=; v=${f[3]}; s=${f[4]}; fi
  file=$REPO/${g//.//}/$a/$v/$a-$v$c.$t
  if [ "$g:$a" = org.robolectric:android-all ]; then ANDROID_ALL=$file; continue; fi
  [ "$t" = aar ] || continue
  [ -f "$file" ] || { echo "android-resources: missing $file" >&2; exit 1; }
  name=$a-$v$c; dir=$W/aar/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$file" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; unz "$file" "$dir"
    # <macro> (aapt2 >= AGP 7.x only; material >= 1.7 uses it): substitute @macro/NAME, drop definitions
    if [ -d "$dir/res" ] && grep -rqs '<macro ' "$dir/res"; then
      grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$dir/res" | awk -v d=$'\x1f' '{
          n = $0; sub(/^<macro name="/, "", n); sub(/".*/, "", n)
          v = $0; sub(/^<macro name="[^"]+">/, "", v); sub(/<\/macro>$/, "", v)
          gsub(/[\\&]/, "\\\\&", v)
          print "s" d "@macro/" n "([^A-Za-z0-9_]|$)" d v "\\1" d "g" }' > "$dir/macros.sed"
      echo '/<macro name=/d' >> "$dir/macros.sed"
      grep -rlE '@macro/|<macro ' "$dir/res" | xargs sed -i -E -f "$dir/macros.sed"
    fi
    touch "$dir/.unpacked"
  fi
  dest=$OUT/classes; [ "$s" = test ] && dest=$OUT/test-classes
  stamp=$dest/META-INF/aar/$name
  if [ ! -f "$stamp" ] || [ "$dir/.unpacked" -nt "$stamp" ]; then
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$dest"; done
    mkdir -p "$(dirname "$stamp")"; touch "$stamp"
  fi
  AARS+=("$name|$dir|$s")
done < <(grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:(aar|jar)(:[^: ]+)?:[^: ]+:(compile|runtime|provided|test|system)' "$TREE")

# ---- 3: aapt2 compile (each AAR once) ------------------------------------------------------------
OVERLAYS=()    # aapt2 -R: the LAST one wins -> reversed tree order (dependencies first) ... app last
RES_DIRS=()
for ((i=${#AARS[@]}-1; i>=0; i--)); do
  IFS='|' read -r name dir s <<<"${AARS[$i]}"
  [ "$s" = test ] && continue                       # androidx.test:monitor & co: classes only
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  z=$W/flat/$name.zip
  if [ ! -f "$z" ] || [ "$dir/.unpacked" -nt "$z" ]; then aapt2 compile --dir "$dir/res" -o "$z"; fi
  OVERLAYS+=(-R "$z"); RES_DIRS+=("$dir/res")
done
rm -f "$W/flat/app.zip" "$W/flat/stubs.zip"
if [ -d "$BASE/stubs/res" ]; then                  # the stand-in libraries' attributes
  aapt2 compile --dir "$BASE/stubs/res" -o "$W/flat/stubs.zip"
  OVERLAYS+=(-R "$W/flat/stubs.zip"); RES_DIRS+=("$BASE/stubs/res")
fi
if [ -d "$BASE/src/main/res" ]; then
  aapt2 compile --dir "$BASE/src/main/res" -o "$W/flat/app.zip"
  OVERLAYS+=(-R "$W/flat/app.zip"); RES_DIRS+=("$BASE/src/main/res")
fi
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS+=(-A "$BASE/src/main/assets")
for e in "${AARS[@]}"; do IFS='|' read -r name dir s <<<"$e"; [ "$s" != test ] && [ -d "$dir/assets" ] && ASSETS+=(-A "$dir/assets"); done

# ---- framework resources newer than API 29: stub "android" package with the API-35 ids ----------
# (only the ids matter: at test time Robolectric resolves them in the real API-35 framework)
STUB=$W/android-stub.txt; touch "$STUB"            # lines: "type name"
FW29=$W/framework-res-symbols.txt
[ -s "$FW29" ] || aapt dump resources "$FW" 2>/dev/null \
  | grep -oE 'spec resource 0x[0-9a-f]+ android:[a-z]+/[A-Za-z0-9_.]+' | sed -E 's#.*android:([a-z]+)/#\1 #' | sort -u > "$FW29"
android_id() { # android_id TYPE NAME -> decimal id from android-all's android.R$TYPE, or nothing
  [ -f "$W/android-R-$1.txt" ] || javap -cp "$ANDROID_ALL" -constants "android.R\$$1" > "$W/android-R-$1.txt" 2>/dev/null || true
  sed -n -E "s/.* int ${2//./_} = (-?[0-9]+);/\1/p" "$W/android-R-$1.txt"
}
make_stub() {
  local s=$W/stub; rm -rf "$s"; mkdir -p "$s/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$s/AndroidManifest.xml"
  { echo '<resources>'
    while read -r type n; do
      id=$(android_id "$type" "$n")
      case $type in
        attr)    printf '  <attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n' "$n" ;;
        color|drawable) printf '  <%s name="%s">#00000000</%s>\n' "$type" "$n" "$type" ;;
        dimen)   printf '  <dimen name="%s">0dp</dimen>\n' "$n" ;;
        integer) printf '  <integer name="%s">0</integer>\n' "$n" ;;
        bool)    printf '  <bool name="%s">false</bool>\n' "$n" ;;
        string)  printf '  <string name="%s">%s</string>\n' "$n" "$n" ;;
        style)   printf '  <style name="%s"/>\n' "$n" ;;
        *)       printf '  <item type="%s" name="%s"/>\n' "$type" "$n" ;;
      esac
      printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "$type" "$n" "$id"
    done < "$STUB"
    echo '</resources>'; } > "$s/res/values/values.xml"
  aapt2 compile --dir "$s/res" -o "$s/flat.zip"
  aapt2 link -x -o "$W/android-stub.apk" --manifest "$s/AndroidManifest.xml" "$s/flat.zip"
}
# every android: reference in the res trees that framework-res.apk (API 29) lacks but android-all has
[ -n "$ANDROID_ALL" ] && [ -f "$ANDROID_ALL" ] || { echo "android-resources: org.robolectric:android-all not in the tree" >&2; exit 1; }
grep -rhoE '[@?]android:[a-z]+/[A-Za-z0-9_.]+|\?android:[A-Za-z0-9_]+|android:[A-Za-z0-9_]+=|name="android:[A-Za-z0-9_]+"' "${RES_DIRS[@]}" /dev/null \
  | sed -E -e 's#^[@?]android:([a-z]+)/#\1 #' -e 's#^\?android:#attr #' -e 's#^android:([^=]+)=$#attr \1#' -e 's#^name="android:([^"]+)"$#attr \1#' \
  | sort -u | comm -23 - "$FW29" | grep -E '^[a-z]+ [A-Za-z0-9_.]+$' > "$W/framework-missing.txt" || true
: > "$STUB.new"
while read -r type n; do [ -n "$(android_id "$type" "$n")" ] && echo "$type $n" >> "$STUB.new"; done < "$W/framework-missing.txt"
if ! cmp -s "$STUB.new" "$STUB"; then mv "$STUB.new" "$STUB"; rm -f "$W/android-stub.apk"; else rm -f "$STUB.new"; fi
INCLUDES=(-I "$FW")
if [ -s "$STUB" ]; then
  [ -f "$W/android-stub.apk" ] || make_stub
  INCLUDES+=(-I "$W/android-stub.apk")
fi

# ---- link -----------------------------------------------------------------------------------------
if ! aapt2 link -o "$W/resources.ap_" --manifest "$MANIFEST" "${INCLUDES[@]}" --auto-add-overlay --warn-manifest-validation \
       "${OVERLAYS[@]}" "${ASSETS[@]}" --output-text-symbols "$W/R.txt" 2> "$W/link.log"; then
  cat "$W/link.log" >&2; exit 1
fi

# ---- 4: R.java from R.txt ---------------------------------------------------------------------------
rjava() { # rjava PACKAGE [library R.txt] -> R.java with the final values (all symbols, or the library's)
  local p=$1 filter=${2:-} d=$GEN/${1//.//}
  mkdir -p "$d"
  awk -v pkg="$p" -v filter="$filter" '
    BEGIN { if (filter != "") while ((getline l < filter) > 0) { split(l, f, " "); if (f[2] != "") want[f[2] " " f[3]] = 1 } }
    { key = $2 " " $3
      if (filter != "" && !(key in want)) next
      if (!($2 in seen)) { seen[$2] = 1; types[++nt] = $2 }
      if ($1 == "int[]") { v = $0; sub(/^[^{]*\{/, "", v); sub(/\}[^}]*$/, "", v); body[$2] = body[$2] "    public static final int[] " $3 " = {" v "};\n" }
      else body[$2] = body[$2] "    public static final int " $3 " = " $4 ";\n" }
    END { print "package " pkg ";\n\n/** Generated by scripts/android-resources.sh from aapt2 R.txt. */\npublic final class R {"
          for (i = 1; i <= nt; i++) print "  public static final class " types[i] " {\n" body[types[i]] "  }"
          print "}" }' "$W/R.txt" > "$d/R.java"
}
rm -rf "$GEN"; mkdir -p "$GEN"
rjava "$PKG"
declare -A done_pkg=(["$PKG"]=1)
for e in "${AARS[@]}"; do
  IFS='|' read -r name dir s <<<"$e"
  [ "$s" = test ] && continue
  p=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -z "${done_pkg[$p]:-}" ] || continue
  if [ -s "$dir/R.txt" ]; then rjava "$p" "$dir/R.txt"
  elif [ ! -f "$dir/R.txt" ] && [ -d "$dir/res" ]; then rjava "$p"     # no R.txt at all: give it everything
  else continue; fi
  done_pkg[$p]=1
done

# ---- 5: Robolectric build-system properties (read by its DefaultManifestFactory) ---------------------
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$W/resources.ap_
android_custom_package=$PKG
EOF
awk -v n="${#AARS[@]}" -v r="${#done_pkg[@]}" -v st="$(grep -c . "$STUB" || true)" -v a="$t0" -v b="$(date +%s.%N)" \
  'BEGIN { printf "android-resources: %d AARs, %d R classes, %d stubbed framework resources, %.1f s\n", n, r, st, b - a }'
