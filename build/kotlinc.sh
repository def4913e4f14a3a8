#!/bin/bash
# Compiles the Kotlin sources, with the Java sources beside them, by the Kotlin 1.7 CLI compiler:
# kotlin-android-extensions (kotlinx.android.synthetic) runs in it, and in no kotlin-maven-plugin
# of its age. The output goes to its own folder and then to target/classes, because kotlinc leaves
# its output folder off the class path, and target/classes holds the AARs' classes.
set -e
target=$1
base=$2
classpath=$3
stamp="$target/kotlin-classes/.stamp"
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/java" "$base/stubs/android" "$base/src/main/res" -newer "$stamp" -print -quit)" ]; then
    cp -r "$target/kotlin-classes/." "$target/classes/"
    exit 0
fi
rm -rf "$target/kotlin-classes"
java -cp "$target/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -no-stdlib -no-reflect -nowarn -jvm-target 17 -Xskip-metadata-version-check \
    -Xnullability-annotations=@android.annotation:ignore \
    -cp "$target/classes:$classpath" -d "$target/kotlin-classes" \
    -Xplugin="$target/kotlin-plugins/kotlin-android-extensions.jar" \
    -P plugin:org.jetbrains.kotlin.android:package=evcl.energyabsolute.co.th.evcl \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$base/src/main/res" \
    "$base/src/main/java" "$base/stubs/android"
touch "$stamp"
cp -r "$target/kotlin-classes/." "$target/classes/"
