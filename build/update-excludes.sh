#!/usr/bin/env bash
# Finds the files of src/main/java that compile together with stubs/java and R, dropping each file
# that fails (and then those that fail without it) until the rest compiles, and writes the dropped
# ones into the compiler's excludes in pom.xml.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt
w=target/excludes-work; rm -rf $w; mkdir -p $w/out
find src/main/java -name '*.java' | sort > $w/keep
: > $w/dropped
while true; do
    { cat $w/keep; find stubs/java target/generated-sources/r -name '*.java'; } > $w/files
    rm -rf $w/out; mkdir $w/out
    if javac -nowarn -encoding UTF-8 -source 8 -target 8 -Xmaxerrs 100000 -proc:none -d $w/out \
        -cp "$(cat target/cp.txt):target/classes" @$w/files > $w/log 2>&1; then break; fi
    grep ': error: ' $w/log | sed 's/:[0-9]*: error: .*//' | sort -u > $w/bad
    if ! grep -q '^src/main/java/' $w/bad; then cat $w/log; echo "errors outside src/main/java"; exit 1; fi
    grep '^src/main/java/' $w/bad >> $w/dropped
    grep -vxF -f $w/bad $w/keep > $w/keep2 || true; mv $w/keep2 $w/keep
    echo "dropped $(wc -l < $w/bad), keeping $(wc -l < $w/keep)"
done
sort -u $w/dropped | sed 's|^src/main/java/||; s|[$]|?|g; s|.*|                        <exclude>&</exclude>|' > $w/ex.xml
python3 - "$w/ex.xml" <<'PY'
import sys
p = open('pom.xml').read()
a, b = '<!-- excludes:begin -->\n', '                        <!-- excludes:end -->'
i, j = p.index(a) + len(a), p.index(b)
open('pom.xml', 'w').write(p[:i] + open(sys.argv[1]).read() + p[j:])
PY
echo "excluded: $(sort -u $w/dropped | wc -l), built: $(wc -l < $w/keep)"
